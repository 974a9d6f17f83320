/*
 * Declares two Retrofit POST calls to the same access-token path, each sending signature and
 * timestamp headers with a string map body. The suspend form is awaited from a coroutine and
 * returns a Response. The other returns a Call, which sends nothing until execute() or enqueue()
 * runs it.
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.authentication.GetAccessTokenRespond
import java.util.LinkedHashMap
import java.util.SortedMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ApiAccessTokenService {

    @POST("Authenticate/iwag001_access_token")
    suspend fun getAccessToken(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Response<GetAccessTokenRespond>

    /**
     * The SortedMap body iterates keys in ascending order, while the LinkedHashMap body above
     * keeps the order in which the caller inserted them.
     */
    @POST("Authenticate/iwag001_access_token")
    fun getAccessTokenByAuthenticator(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: SortedMap<String, String>
    ): Call<GetAccessTokenRespond>

}
