/*
 * Declares one suspend Retrofit POST that sends signature and timestamp headers with a
 * CommonRequest body. It returns the driver-card purchasable list in a raw Response, whose body()
 * is null when the status is not 2xx.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.driver_card.GetDriverCardPurchasableListResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DriverCardService {

    @POST("TSP/awax320_get_driver_card_purchasable_list")
    suspend fun awax320_get_driver_card_purchasable_list(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: CommonRequest
    ): Response<GetDriverCardPurchasableListResp>

}
