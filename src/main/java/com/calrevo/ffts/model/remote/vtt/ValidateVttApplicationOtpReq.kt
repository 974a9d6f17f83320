/*
 * Request body with the same seven nullable fields as ValidateVttApplicationOTPResp, but it does
 * not extend BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt

data class ValidateVttApplicationOtpReq(
    var account_id: String?,
    var ak: String?,
    var client_id: String?,
    var otp_verification_code: String?,
    var purpose_code: String?,
    var ref_id: String?,
    var vrm: String?
)
