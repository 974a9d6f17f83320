/*
 * Holds the captcha id and entered text, plus a reCAPTCHA validation response, as Serializable.
 */
package com.calrevo.ffts.model.local.authentication

import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateResp
import java.io.Serializable

data class CaptchaData(
    var capid: String?,
    var captchaText: String?,
    var recaptchaValidateResp: RecaptchaValidateResp?,
):Serializable
