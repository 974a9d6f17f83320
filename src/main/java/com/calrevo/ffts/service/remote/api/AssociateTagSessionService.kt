/*
 * Declares one suspend Retrofit POST that sends signature and timestamp headers with an
 * AssociateVttWithLoginedTokenReq body. It returns the raw Response, so an HTTP error status comes
 * back as an unsuccessful Response rather than an exception.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.associatetag.AssociateVttWithLoginedTokenReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AssociateTagSessionService {
    @POST("AMGT/iwax166_associate_vtt_with_logined_token")
    suspend fun iwax166_associate_vtt_with_logined_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: AssociateVttWithLoginedTokenReq
    ): Response<BaseResponse>
}
