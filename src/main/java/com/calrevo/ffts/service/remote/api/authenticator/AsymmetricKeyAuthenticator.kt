package com.calrevo.ffts.service.remote.api.authenticator

import Ra.B_2
import Ra.b_2
import Ra.s_2
import Ra.y_2

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.user.APIAccessTokenData

import kotlinx.coroutines.Dispatchers

import okhttp3.Response

import repository.AsymmetricKeyRepository

class AsymmetricKeyAuthenticator(
    private val asymmetricKeyRepository: AsymmetricKeyRepository
) : b_2 {

    /**
     * No new access token is requested here; only the asymmetric key is fetched before the request
     * is built again.
     */
    override fun authenticate(route: B_2?, response: Response): y_2? {
        // 等待 500ms
        kotlinx.coroutines.runBlocking(Dispatchers.Default) {
            // wait 500 ms
            kotlinx.coroutines.delay(500L)
        }

        // asymmetric key
        val asKey = asymmetricKeyRepository.requestAsymmetricKey()


        // if new key is null, then do nothing
        if (asKey.isNullOrEmpty()) {
            return null
        }


        // rebuild the original request with the stored access token
        MainApplication.application?.let { context ->
            return with(s_2.a_2()) {
                b(response.l0().e())
                // Uses whatever access token is already stored. If none loads, the header value
                // becomes "Bearer null".
                i("Authorization", "Bearer ${APIAccessTokenData.load(context)?.access_token}")
                val requestBuilder = response.l0().i()
                requestBuilder.l(e())
                requestBuilder.b()
            }
        }

        return null
    }
}
