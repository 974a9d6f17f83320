/*
 * Holds the sign-up request data for an account: credentials, personal and contact details,
 * organisation fields, language choices, and the one-time codes with their reference ids for
 * verifying both the mobile number and the email.
 */
package com.calrevo.ffts.model.remote.signup

/**
 * Every property except captcha_id and captcha_text has a default, so those two must be supplied
 * at construction; application_channel starts as "7", the other strings start empty and both
 * language fields start at 0.
 */
data class CreateGovAccountReq(
    var client_id: String = "",
    var ak: String = "",

    var login_name: String = "",
    var password: String = "",
    var pin: String = "",
    var display_name: String = "",
    var title: String = "",
    var last_name: String = "",
    var first_name: String = "",
    var phone_number: String = "",
    var phone_number_2: String = "",
    var email: String = "",
    var address_1: String = "",
    var address_2: String = "",
    var district: String = "",
    var region: String = "",
    var bureau_department_name: String = "",
    var division: String = "",
    var account_type: String = "",
    var application_channel: String = "7",
    var voice_lang: Int = 0,
    var notification_lang: Int = 0,

    var otp_code_verify_mobile: String = "",
    var ref_id_verify_mobile: String = "",
    var otp_code_verify_email: String = "",
    var ref_id_verify_email: String = "",
    var captcha_id: String,
    var captcha_text: String
)
