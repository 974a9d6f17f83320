/*
 * Request body for resending an OTP. Unlike the send request, it carries a ref_id.
 */
package com.calrevo.ffts.model.remote.otp

data class RequestResendOtpMessageReq(
    var client_id: String = "WMM01",
    var account_id: String = "",
    var ref_id: String = "",
    var ak: String = "",
    var email_address: String = "",
    var phone_number: String = "",
    var purpose_code: String = "",
)
