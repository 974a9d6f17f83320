/*
 * Declares push-token registration as a Retrofit Call. Nothing is sent until the caller runs
 * execute or enqueue, and a Call runs once, so a retry needs clone().
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.authentication.SetPushTokenReq

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface XMSTokenService {
    @POST("AMGT/iwax126_set_push_token")
    open fun iwax126_set_push_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SetPushTokenReq
    ): Call<BaseResponse>
}
