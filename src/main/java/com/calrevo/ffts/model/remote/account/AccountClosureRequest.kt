/*
 * Request holding account and OTP reference fields, all nullable strings with no defaults.
 */
package com.calrevo.ffts.model.remote.account

class AccountClosureRequest(
    var account_id: String?,
    var ak: String?,
    var otp_ref_id: String?,
    var otp_code: String?
)
