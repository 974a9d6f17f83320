/*
 * Response with a nullable msg and statusCode added to the fields of BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.recaptcha

import com.calrevo.ffts.model.remote.BaseResponse

data class RecaptchaValidateResp(
    var msg: String?,
    var statusCode: Int?
) : BaseResponse()
