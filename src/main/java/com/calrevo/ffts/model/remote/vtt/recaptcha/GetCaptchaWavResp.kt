/*
 * Response holding a capwav string plus msg and statusCode, all of them nullable.
 */
package com.calrevo.ffts.model.remote.vtt.recaptcha

import com.calrevo.ffts.model.remote.BaseResponse

data class GetCaptchaWavResp(
    var capwav: String?,
    var msg: String?,
    var statusCode: Int?
) : BaseResponse()
