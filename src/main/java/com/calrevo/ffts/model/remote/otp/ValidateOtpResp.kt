/*
 * Response to OTP validation. It adds a nullable login name to the base response.
 */
package com.calrevo.ffts.model.remote.otp

import com.calrevo.ffts.model.remote.BaseResponse

data class ValidateOtpResp(
    var user_login_name: String?,
) : BaseResponse()
