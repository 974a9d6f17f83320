/*
 * Holds every value sent to activate a toll tag account: account, address, identity, contact and
 * login details, the email and mobile one-time codes with their reference IDs, region, title, tag
 * ID and captcha answer.
 */
package com.calrevo.ffts.model.remote.tolltag

/**
 * All 25 constructor properties are nullable with no defaults, so a caller must pass each one,
 * using null where it has none; equality and copy cover every field.
 */
data class ActivateTollTagAccountReq (
    var account_type: String?,
    var activation_code: String?,

    var address_1: String?,
    var address_2: String?,
    var address_3: String?,

    var ak: String?,
    var client_id: String?,
    var display_name: String?,

    var email: String?,
    var first_name: String?,
    var last_name: String?,
    var login_name: String?,

    var otp_code_verify_email: String?,
    var otp_code_verify_mobile: String?,

    var password: String?,
    var phone_number: String?,
    var phone_number_2: String?,
    var pin: String?,

    var ref_id_verify_email: String?,
    var ref_id_verify_mobile: String?,
    var region: String?,

    var title: String?,
    var toll_tag_id: String?,

    var captcha_id: String?,
    var captcha_text: String?
)
