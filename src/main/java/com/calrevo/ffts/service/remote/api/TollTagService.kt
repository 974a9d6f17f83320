/*
 * Declares Retrofit endpoints for toll tag calls; each POSTs a JSON body with caller-supplied
 * signature and timestamp headers. Being suspend functions that return Response, they hand back a
 * non-2xx status as a Response to inspect, while transport failures are thrown. Some calls send
 * typed models and the rest send raw maps.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.tolltag.DisableVTTTagReq
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailReq
import com.calrevo.ffts.model.remote.tolltag.RequestClassTagDetailResp
import com.calrevo.ffts.model.remote.twopiecetag.RetrieveTagListResp

import java.util.LinkedHashMap
import java.util.SortedMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TollTagService {
    @POST("TSP/awax336_disable_vtt_tag")
    suspend fun awax336_disable_vtt_tag(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DisableVTTTagReq
    ): Response<BaseResponse>

    @POST("TSP/awax335_request_class_tag_detail")
    suspend fun awax335_request_class_tag_detail(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: RequestClassTagDetailReq
    ): Response<RequestClassTagDetailResp>

    /**
     * A SortedMap body is written in ascending key order, whatever order the caller filled it in;
     * values may be null.
     */
    @POST("AMGT/iwax108_retrieve_tag_list")
    suspend fun iwax108_retrieve_tag_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Response<RetrieveTagListResp>

    /**
     * LinkedHashMap keeps insertion order, so the order in which the caller puts keys is the order
     * the body is written.
     */
    @POST("AMGT/iwax013_toll_tag_id_activation_code_validation")
    suspend fun iwax013_toll_tag_id_activation_code_validation(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<BaseResponse>

    @POST("AMGT/iwax014_activate_toll_tag_account")
    suspend fun iwax014_activate_toll_tag_account(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<BaseResponse>
}
