/*
 * Runs the same retry flow as ApiTokenAuthenticator without the access-token request. After a 500
 * ms pause it fetches a new asymmetric key and, if one comes back, retries with the access token
 * already stored.
 */
package com.calrevo.ffts.service.remote.api.authenticator

import okhttp3.Route
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Request

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.user.APIAccessTokenData

import kotlinx.coroutines.Dispatchers

import okhttp3.Response

import repository.AsymmetricKeyRepository

class AsymmetricKeyAuthenticator(
    private val asymmetricKeyRepository: AsymmetricKeyRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // 等待 500ms
        kotlinx.coroutines.runBlocking(Dispatchers.Default) {
            // wait 500 ms
            kotlinx.coroutines.delay(500L)
        }

        // asymmetric key
        val asKey = asymmetricKeyRepository.requestAsymmetricKey()


        // if new key is null, then do nothing
        if (asKey.isNullOrEmpty()) {
            // Null makes OkHttp return the failed response to the caller unretried.
            return null
        }


        // rebuild the original request with the stored access token
        MainApplication.application?.let { context ->
            return with(Headers.Builder()) {
                // Original headers are copied first, so the following set leaves exactly one
                // Authorization header on the retried request.
                addAll(response.request.headers)
                set("Authorization", "Bearer ${APIAccessTokenData.load(context)?.access_token}")
                val requestBuilder = response.request.newBuilder()
                requestBuilder.headers(build())
                requestBuilder.build()
            }
        }

        // Reached only when no application context exists.
        return null
    }
}
