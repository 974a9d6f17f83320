/*
 * Calls the key service on the calling thread with the current time as a timestamp, and keeps the
 * key only when one came back.
 */
package app.auth.token

import android.content.Context
import app.log.Logger
import app.network.AsymmetricKeyServiceProvider
import app.network.RetrofitProvider
import com.calrevo.ffts.model.local.user.AsymmetricKeyData
import com.calrevo.ffts.model.local.user.RSAPublicKey
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Fetches the server's RSA public key (iwag002) synchronously and stores it; null when the call
 * fails.
 */
class AsymmetricKeyRetriever(private val context: Context) {
    fun retrieve(): AsymmetricKeyData? = try {
        // Uses local time to the second, with no zone or fraction.
        val timestamp = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").format(ZonedDateTime.now())
        val response = AsymmetricKeyServiceProvider.provide(RetrofitProvider.provide(context))
            .getRetryAsymmetricKey(timestamp).execute()
        // Needs an HTTP success and a non-empty key; the result is whatever
        // saveRSAPublicKeyPreference returns for it.
        response.body()?.takeIf { response.isSuccessful && !it.key.isNullOrEmpty() }
            ?.let { RSAPublicKey.saveRSAPublicKeyPreference(it) }
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}
