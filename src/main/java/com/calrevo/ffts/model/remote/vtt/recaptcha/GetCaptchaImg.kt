/*
 * Response pairing a capid with an image string, both nullable, on top of BaseResponse.
 */
package com.calrevo.ffts.model.remote.vtt.recaptcha

import com.calrevo.ffts.model.remote.BaseResponse

data class GetCaptchaImg(
    var capid: String?,
    var image: String?,
) : BaseResponse()
