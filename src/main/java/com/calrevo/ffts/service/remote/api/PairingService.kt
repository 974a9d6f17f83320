/*
 * Declares Retrofit POST endpoints for pending driver pairing, pairing history, deleting a
 * designated-driver approval, account approval lists, and available vehicle groups and vehicles.
 * Several paths are declared twice. The pairs differ in return form (suspend Response or Call), in
 * map value nullability or in parameter order. Every method sends signature and timestamp headers.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedListResp
import com.calrevo.ffts.model.remote.account.approval.driver.DriverDeleteDesignatedDriverApprovalReq
import com.calrevo.ffts.model.remote.pairing.RetrievePairingHistoryResp
import com.calrevo.ffts.model.remote.pairing.RetrievePendingDriverPairingListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import java.util.SortedMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PairingService {

    /**
     * The body comes before the timestamp header here but after it in the V2 form below. Retrofit
     * builds the same request either way; only the order of positional arguments differs. This
     * form also requires non-null map values.
     */
    @POST("AMGT/iwax042_retrieve_pending_driver_pairing_list")
    suspend fun iwax042_retrieve_pending_driver_pairing_list(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String>,
        @Header("timestamp") timestamp: String
    ): Response<RetrievePendingDriverPairingListResp>

    @POST("AMGT/iwax042_retrieve_pending_driver_pairing_list")
    fun iwax042_retrieve_pending_driver_pairing_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<RetrievePendingDriverPairingListResp>

    /**
     * Both history methods place the body second and accept null values. They differ only in
     * returning a suspend Response versus a Call.
     */
    @POST("AMGT/iwax104_retrieve_pairing_history")
    suspend fun iwax104_retrieve_pairing_history(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Response<RetrievePairingHistoryResp>

    @POST("AMGT/iwax104_retrieve_pairing_history")
    fun iwax104_retrieve_pairing_history_v2(
        @Header("signature") signature: String,
        @Body request: SortedMap<String, String?>,
        @Header("timestamp") timestamp: String
    ): Call<RetrievePairingHistoryResp>

    /**
     * Uses the TSP prefix and a typed request, unlike the AMGT map-based calls around it, and
     * returns only a BaseResponse.
     */
    @POST("TSP/delete_designated_driver_approval")
    suspend fun delete_designated_driver_approval(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: DriverDeleteDesignatedDriverApprovalReq
    ): Response<BaseResponse>

    /**
     * Both approval-list methods return Call and hit the same path. They differ only in whether
     * body values may be null.
     */
    @POST("AMGT/iwax027_retrieve_account_approval_list")
    fun iwax027_retrieve_account_approval_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Call<RetrieveAccountApprovedListResp>

    @POST("AMGT/iwax027_retrieve_account_approval_list")
    fun iwax027_retrieve_account_approval_listV2(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<RetrieveAccountApprovedListResp>

    /**
     * The group list accepts null map values, while the vehicle list below requires non-null ones.
     */
    @POST("AMGT/iwax178_retrieve_avail_vehicle_group_list")
    fun iwax178_retrieve_avail_vehicle_group_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<RetrieveVehicleGroupListResp>

    @POST("AMGT/iwax179_retrieve_avail_vehicle_list")
    fun iwax179_retrieve_avail_vehicle_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Call<RetrieveVehicleListResp>
}
