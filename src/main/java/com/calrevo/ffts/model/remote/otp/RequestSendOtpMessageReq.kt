/*
 * Request body for sending an OTP. Every field except client_id defaults to an empty string.
 */
package com.calrevo.ffts.model.remote.otp

data class RequestSendOtpMessageReq(
    var client_id: String = "WMM01",
    var account_id: String = "",
    var ak: String = "",
    var email_address: String = "",
    var phone_number: String = "",
    var purpose_code: String = "",
)
