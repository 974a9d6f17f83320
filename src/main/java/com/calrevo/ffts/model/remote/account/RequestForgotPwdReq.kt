/*
 * Forgot-password request where only client_id has a default, so the four nullable fields must be
 * passed.
 */
package com.calrevo.ffts.model.remote.account

data class RequestForgotPwdReq(
    var client_id: String = "WMM01",
    var ak: String?,
    var login_id: String?,
    var email: String?,
    var phone: String?
)
