/*
 * Fetches the asymmetric key from one GET path, sending timestamp as a URL query parameter and no
 * signature header, unlike the other services here. The suspend form and the Call form differ only
 * in how the request is run.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.authentication.GetAsymmetricKeyResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface AsymmetricKeyService {

    @GET("Authenticate/iwag002_asymmetric_key")
    suspend fun getAsymmetricKey(
        @Query("timestamp") timestamp: String
    ): Response<GetAsymmetricKeyResponse>

    @GET("Authenticate/iwag002_asymmetric_key")
    fun getRetryAsymmetricKey(
        @Query("timestamp") timestamp: String
    ): Call<GetAsymmetricKeyResponse>

}
