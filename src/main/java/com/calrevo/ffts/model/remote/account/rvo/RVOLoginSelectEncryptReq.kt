/*
 * Repeats the plain login-select request's five fields and adds OTP and captcha reference and
 * answer fields.
 */
package com.calrevo.ffts.model.remote.account.rvo

data class RVOLoginSelectEncryptReq(
    val account_id: String,
    var ak: String,
    val email: String,
    val phone_number: String,
    var vrm: String,
    var otp_ref_id: String,
    var otp_code: String,
    var captcha_id: String,
    var captcha_text: String
)
