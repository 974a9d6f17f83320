/*
 * Declares one Retrofit POST that refreshes the session token, sending signature and timestamp
 * headers and a LinkedHashMap body whose keys serialize in insertion order. It returns a Call, so
 * the caller chooses between execute() and enqueue().
 */
package com.calrevo.ffts.service.remote.api

import com.calrevo.ffts.model.remote.authentication.RefreshSessionTokenRespond
import java.util.LinkedHashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshSessionTokenService {

    @POST("Authenticate/iwag003_refresh_session_token")
    fun refreshSessionToken(
        @Header("signature") signature: String,
        @Header("timestamp") timestamp: String,
        @Body request: LinkedHashMap<String, String>
    ): Call<RefreshSessionTokenRespond>

}
