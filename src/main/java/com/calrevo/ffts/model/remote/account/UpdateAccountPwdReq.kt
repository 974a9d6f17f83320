/*
 * Request body pairing a new account password with the ak and an optional one-time-code reference
 * and code.
 */
package com.calrevo.ffts.model.remote.account

data class UpdateAccountPwdReq(
        var account_id: String = "",
        var ak: String = "",
        var otp_ref_id: String? = "",
        var otp_code: String? = "",
        var password_new: String = "",
)
