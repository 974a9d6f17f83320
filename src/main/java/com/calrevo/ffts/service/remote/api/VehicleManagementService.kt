/*
 * Declares a vehicle-class lookup that returns a Retrofit Call instead of suspending. Nothing is
 * sent until the caller runs execute or enqueue, and the sorted map fixes the body's key order.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp

import java.util.SortedMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface VehicleManagementService {
    @POST("AMGT/iwax097_get_veh_class")
    open fun getVehClass(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String?>
    ): Call<GetVehClassResp>
}
