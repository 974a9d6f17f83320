/*
 * Builds the signed client request, calls the token service on the calling thread, and keeps the
 * token only on a positive result.
 */
package app.auth.token

import android.content.Context
import app.log.Logger
import app.network.AccessTokenServiceProvider
import app.network.BearerRetrofitProvider
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import repository.AsymmetricKeyRepository
import java.util.TreeMap

/**
 * Fetches an API access token (iwag001) synchronously with a signed request and stores it; null
 * when the call fails.
 */
class ApiAccessTokenAuthenticator(private val context: Context) {
    fun authenticate(): APIAccessTokenData? = try {
        // A TreeMap keeps the keys sorted, and the header is signed over a sorted copy of them.
        val request = TreeMap<String, String>().apply { put("client_id", "app") }
        val header = SecureHeaderFactory().createHeaderFromSortedMap(TreeMap<String, String?>(request), "iwag001_access_token")
        val retrofit = BearerRetrofitProvider.provide(context, AsymmetricKeyRepository(context))
        val response = AccessTokenServiceProvider.provide(retrofit)
            .getAccessTokenByAuthenticator(header.signature, header.timestamp, request).execute()
        // Needs result true and a non-empty token; otherwise it returns null and saves nothing.
        response.body()?.takeIf { it.result == true && !it.access_token.isNullOrEmpty() }?.let {
            APIAccessTokenData(it.access_token, it.expiry_datetime, it.token_type).apply { save(context) }
        }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}
