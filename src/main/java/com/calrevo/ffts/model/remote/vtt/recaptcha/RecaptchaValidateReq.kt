/*
 * Request pairing a capid with captchaText; client_id and ak are non-null, but the captcha fields
 * may be null.
 */
package com.calrevo.ffts.model.remote.vtt.recaptcha

data class RecaptchaValidateReq(
    var client_id: String,
    var ak: String,
    var capid: String?,
    var captchaText: String?
)
