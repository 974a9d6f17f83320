/*
 * Loads the stored session and account and sends their refresh token and login ID in a signed
 * request on the calling thread. It then writes the new access token back into the loaded session.
 */
package app.auth.token

import android.content.Context
import app.log.Logger
import app.network.RefreshSessionTokenServiceProvider
import app.network.RetrofitProvider
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

/**
 * Refreshes the session access token (iwag003) with the stored refresh token, synchronously, and
 * stores it; null when there is no session or the refresh is refused.
 */
class SessionTokenRefresher(private val context: Context) {
    fun refresh(): SessionAccessTokenData? = try {
        val session = SessionAccessTokenData.load(context)
        val request = LinkedHashMap<String, String>()
        // A missing session or account sends an empty value instead of skipping the call.
        // LinkedHashMap keeps the insertion order that the signature is built from.
        request["refresh_token"] = session?.refresh_token ?: ""
        request["login_id"] = AccountConfig.load(context)?.account_id ?: ""
        val header = SecureHeaderFactory().createHeaderFromMap(LinkedHashMap<String, String?>(request), "iwag003_refresh_session_token")
        val response = RefreshSessionTokenServiceProvider.provide(RetrofitProvider.provide(context))
            .refreshSessionToken(header.signature, header.timestamp, request).execute()
        val body = response.body()
        if (session != null && body?.result == true && !body.access_token.isNullOrEmpty()) {
            // Only the access token and its expiry change; the refresh token that the session
            // already had is kept.
            session.access_token = body.access_token
            session.expiry_datetime = body.expiry_datetime
            session.save(context)
            session
        } else null
    } catch (e: Exception) {
        Logger.error(e)
        null
    }
}
