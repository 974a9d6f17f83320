/*
 * Carries a new password with OTP and captcha values; only otp_ref_id and otp_code accept null.
 */
package com.calrevo.ffts.model.remote.account

data class UpdateAccountPwdEncryptReq(
    var account_id: String = "",
    var ak: String = "",
    var otp_ref_id: String?="",
    var otp_code: String?="",
    var password_new:String="",
    var captcha_id:String="",
    var captcha_text:String=""
) {

}
