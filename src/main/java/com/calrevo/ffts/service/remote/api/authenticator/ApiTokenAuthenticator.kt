/*
 * OkHttp hands this authenticator the response that demanded credentials. It pauses 500 ms,
 * fetches a new asymmetric key, then a new access token, and returns the failed request rebuilt
 * with the token now stored in APIAccessTokenData. A returned request is retried; null hands the
 * failed response back to the caller.
 */
package com.calrevo.ffts.service.remote.api.authenticator

import okhttp3.Route
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Request

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.user.APIAccessTokenData

import kotlinx.coroutines.Dispatchers

import app.log.Logger

import okhttp3.Response

import repository.AsymmetricKeyRepository
import repository.AuthenticationRepository

class ApiTokenAuthenticator(
    private val authenticationRepository: AuthenticationRepository,
    private val asymmetricKeyRepository: AsymmetricKeyRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // Read only for the log line; the retry header uses whatever load returns after the
        // refresh.
        val oldToken = APIAccessTokenData.load(MainApplication.application)?.access_token
        Logger.info("authenticate(), old accessToke: ${oldToken?.takeLast(4)}")
        // runBlocking holds the OkHttp thread serving this call for the whole delay.
        kotlinx.coroutines.runBlocking(Dispatchers.Default) {
            // wait 500 ms
            kotlinx.coroutines.delay(500L)
        }
        // asymmetric key
        val asKey = asymmetricKeyRepository.requestAsymmetricKey()
        Logger.info("authenticate(), new AsKey: ${asKey?.takeLast(4)}")


        // if new key is null, then do nothing
        if (asKey.isNullOrEmpty()) {
            return null
        }

        // get new access token
        val newAccessToken = authenticationRepository.requestAccessToken()
        // if new token is null, then do nothing
        if (newAccessToken.isNullOrEmpty()) {
            // The token request is reached only after a non-empty key, and a null or empty token
            // ends the attempt without retrying.
            return null
        }

        // rebuild the original request with the stored access token
        MainApplication.application?.let { context ->
            return with(Headers.Builder()) {
                // addAll copies every original header, and set then replaces all Authorization
                // values with one, so the retry differs only in that header.
                addAll(response.request.headers)
                Logger.info("authenticate(), newTokenResponse.last4: ${newAccessToken.takeLast(4)}")
                set("Authorization", "Bearer ${APIAccessTokenData.load(context)?.access_token}")
                // newBuilder keeps the original URL, method and body.
                val requestBuilder = response.request.newBuilder()
                requestBuilder.headers(build())
                requestBuilder.build()
            }
        }

        // Reached only when no application context exists, so no retry is made.
        return null
    }
}
