/*
 * Declares three suspend Retrofit POST calls for getting a captcha image, getting its wav audio
 * and validating an answer, each with signature and timestamp headers. Image retrieval takes
 * BeforeLoginBaseRequest, while the audio and validation calls use their own typed requests. All
 * three return raw Responses, so callers must check isSuccessful before reading body().
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaImg
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavResp
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ReCaptchaService {

    @POST("TSP/awax361_get_captcha")
    suspend fun getCaptchaImg(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: BeforeLoginBaseRequest
    ): Response<GetCaptchaImg>


    /**
     * The wav request takes its own GetCaptchaWavReq rather than the base request used for the
     * image.
     */
    @POST("TSP/awax362_get_captcha_wav")
    suspend fun getCaptchaWav(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: GetCaptchaWavReq
    ): Response<GetCaptchaWavResp>

    @POST("TSP/awax363_validate_captcha")
    suspend fun validateCaptcha(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RecaptchaValidateReq
    ): Response<RecaptchaValidateResp>


}
