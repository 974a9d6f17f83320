/*
 * Holds nullable, mutable reply fields for OTP timing, contact details, a reference id and vehicle
 * class, on top of those inherited from BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt

import com.calrevo.ffts.model.remote.BaseResponse

data class RequestFullInfoByVRMResp(
    var email_address: String?,
    var otp_expire_time: String?,
    var otp_valid_second: String?,
    var phone_number: String?,
    var ref_id: String?,
    var veh_class_id: Long?,
    var veh_class_display: String?
): BaseResponse()
