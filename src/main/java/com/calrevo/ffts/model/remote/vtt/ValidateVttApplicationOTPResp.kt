/*
 * Reply type extending BaseResponse whose seven nullable fields match ValidateVttApplicationOtpReq
 * one for one, with the same names.
 */
package com.calrevo.ffts.model.remote.vtt

import com.calrevo.ffts.model.remote.BaseResponse

data class ValidateVttApplicationOTPResp(
    var account_id: String?,
    var ak: String?,
    var client_id: String?,
    var otp_verification_code: String?,
    var purpose_code: String?,
    var ref_id: String?,
    var vrm: String?
): BaseResponse()
