/*
 * Forgot-username request where client_id defaults to a fixed value and every other nullable field
 * defaults to an empty string.
 */
package com.calrevo.ffts.model.remote.account

data class RequestForgotUserNameReq(
    var client_id: String = "WMM01",
    var ak: String? = "",
    var vrm: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var input_account_id: String? = ""
)
