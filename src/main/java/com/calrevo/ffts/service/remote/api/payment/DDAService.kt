/*
 * Declares Retrofit POST endpoints that read and update DDA token records and download DDA forms,
 * each sending signature and timestamp headers with a request body.
 */
package com.calrevo.ffts.service.remote.api.payment

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.CommonRequestV2
import com.calrevo.ffts.model.remote.payment.dda.DownloadAutoPayDDAFormResponse
import com.calrevo.ffts.model.remote.payment.dda.GetDdaAcctResponse
import com.calrevo.ffts.model.remote.payment.dda.UpdateDdaAccountStatusRequest
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit generates the implementation; suspend methods hand back the Response for the caller to
 * check, while the V2 variants return a Call that the caller must execute or enqueue.
 */
interface DDAService {

    /**
     * Takes CommonRequest, whereas the iwax149 endpoints take CommonRequestV2 and return the same
     * GetDdaAcctResponse.
     */
    @POST("PAYMENT/iwax146_retrieve_disabled_dda_token")
    suspend fun iwax146_retrieve_disabled_dda_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<GetDdaAcctResponse>

    /**
     * Same path and types as the suspend version, returned as an unexecuted Call.
     */
    @POST("PAYMENT/iwax146_retrieve_disabled_dda_token")
    fun iwax146_retrieve_disabled_dda_tokenV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ) : Call<GetDdaAcctResponse>

    /**
     * Both download endpoints return DownloadAutoPayDDAFormResponse and differ only in path.
     */
    @POST("TSP/awax352_download_auto_topup_dda_form")
    suspend fun awax352_download_auto_topup_dda_form(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<DownloadAutoPayDDAFormResponse>

    @POST("TSP/awax353_download_auto_payment_dda_form")
    suspend fun awax353_download_auto_payment_dda_form(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<DownloadAutoPayDDAFormResponse>

    /**
     * Returns only a BaseResponse, so the updated record does not come back.
     */
    @POST("PAYMENT/iwax147_update_dda_token_status")
    suspend fun iwax147_update_dda_token_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: UpdateDdaAccountStatusRequest
    ): Response<BaseResponse>

    @POST("PAYMENT/iwax149_retrieve_dsva_auto_topup_disabled_dda_token")
    suspend fun iwax149_retrieve_dsva_auto_topup_disabled_dda_token(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequestV2
    ): Response<GetDdaAcctResponse>

    //DSVA auto topup disabled DDA token
    @POST("PAYMENT/iwax149_retrieve_dsva_auto_topup_disabled_dda_token")
    fun iwax149_retrieve_dsva_auto_topup_disabled_dda_tokenV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequestV2
    ) : Call<GetDdaAcctResponse>

    /**
     * Uses the same request and response types as iwax147, under the iwax150 path.
     */
    @POST("PAYMENT/iwax150_update_dsva_auto_topup_dda_token_status")
    suspend fun iwax150_update_dsva_auto_topup_dda_token_status(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: UpdateDdaAccountStatusRequest
    ): Response<BaseResponse>
}
