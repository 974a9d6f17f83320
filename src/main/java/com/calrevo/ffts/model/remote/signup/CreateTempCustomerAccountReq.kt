package com.calrevo.ffts.model.remote.signup

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes each property under its own name, so renaming one changes the JSON key; only the
 * two dalleTro fields map to "openID" and "access_token". captcha_id and captcha_text have no
 * defaults and must always be passed.
 */
data class CreateTempCustomerAccountReq(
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
    var business_name: String = "",
    var br_number: String = "",
    var account_type: String = "",
    var application_channel: String = "",
    var vehicle_class: ArrayList<String> = arrayListOf(),
    var voice_lang: Int = 1,
    var notification_lang: Int = 1,
    var otp_code_verify_mobile: String = "",
    var ref_id_verify_mobile: String = "",
    var otp_code_verify_email: String = "",
    var ref_id_verify_email: String = "",
    var vehicle_list: String = "",
    var ref_no: String? = "",

    var captcha_id : String?,
    var captcha_text : String?,
    @SerializedName("openID")
    var dalleTroOpenId: String? = "",
    @SerializedName("access_token")
    var dalleTroAccessToken: String? = ""
)
