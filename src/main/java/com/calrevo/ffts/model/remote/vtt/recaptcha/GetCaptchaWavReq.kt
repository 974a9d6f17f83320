/*
 * Request that names a capid together with ak and client_id, all nullable.
 */
package com.calrevo.ffts.model.remote.vtt.recaptcha

data class GetCaptchaWavReq(
    var ak: String?,
    var capid: String?,
    var client_id: String?
)
