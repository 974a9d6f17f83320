/*
 * Contact verification request in which only client_id has a default, so every other field must be
 * passed, even as null.
 */
package com.calrevo.ffts.model.remote.account

data class VerifyContactReq(
        var client_id: String = "WMM01",
        var ak: String?,

        var account_id: String?,

        var contactMethod: Int?,
        var verifyToken: String?,

        var password: String?
)
