/*
 * Checks, and where needed renews, the credentials required by an authentication level.
 * checkAuthentication runs up to three stages in a fixed order: asymmetric key, then API access
 * token, then session token. It stops at the first failing stage and returns that stage's
 * TokenResult. Each stage first looks for a stored, unexpired credential and only calls its
 * retriever, authenticator or refresher helper when that credential is missing or expired.
 * checkSessionAccessToken is a separate check that only reads the stored session token and never
 * refreshes it.
 */
package app.auth

import android.content.Context
import app.auth.token.ApiAccessTokenAuthenticator
import app.auth.token.AsymmetricKeyRetriever
import app.auth.token.SessionTokenRefresher
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.local.authentication.TokenResult
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.model.local.user.AsymmetricKeyData
import com.calrevo.ffts.model.local.user.RSAPublicKey
import com.calrevo.ffts.model.local.user.SessionAccessTokenData

object AuthTokenManager {

    /**
     * Both accessors lock the same object monitor as checkAuthentication, so reading or writing
     * this flag waits while a check is running.
     */
    @get:Synchronized
    @set:Synchronized
    var isRefreshing = false

    /** Set while the session-expired dialog is up, so that concurrent calls show it once. */
    var isTokenExpiredDialogShown = false

    /**
     * Levels add up: L0 needs nothing, L1 needs only the key, every other level also needs the
     * access token, and L3 adds the session token. For example, L3 with a valid key and an expired
     * access token re-authenticates first, then checks the session token. The whole chain is
     * synchronized, so concurrent callers run it one at a time rather than each starting its own
     * refresh.
     */
    @Synchronized
    fun checkAuthentication(authenticationLevel: AuthenticationLevel): TokenResult {
        // This runs before the L0 shortcut, so even L0 fails, with no message, when no application
        // instance is available.
        val application = MainApplication.application ?: return TokenResult(false)
        if (authenticationLevel == AuthenticationLevel.L0_NoToken) {
            return TokenResult(true)
        }
        val tokenResult = checkAsymmetricKey(application)
        if (!tokenResult.isSuccess) {
            return tokenResult
        }
        // L0 has already returned here, so any level other than L1 needs the access token,
        // including L2 and L3.
        if (authenticationLevel != AuthenticationLevel.L1_AsymmetricKey) {
            val accessTokenResult = checkAccessToken(application)
            if (!accessTokenResult.isSuccess) {
                return accessTokenResult
            }
        }
        if (authenticationLevel == AuthenticationLevel.L3_SessionAccessToken) {
            val sessionTokenResult = checkSessionToken(application)
            if (!sessionTokenResult.isSuccess) {
                return sessionTokenResult
            }
        }
        return TokenResult(true)
    }

    /**
     * A stored, unexpired token succeeds at once. Otherwise the token is refreshed once, with no
     * retry. The result counts as success when it has a non-empty access_token, whatever its
     * expiry.
     */
    private fun checkSessionToken(application: MainApplication): TokenResult {
        val sessionAccessTokenData = SessionAccessTokenData.load(application)
        Logger.root.debug(
            "checkAndRefreshSessionAccessToken.isSessionAccessTokenExpired(), " +
                    "${sessionAccessTokenData == null || sessionAccessTokenData.isExpired()}"
        )
        if (sessionAccessTokenData != null && !sessionAccessTokenData.isExpired()) {
            return TokenResult(true)
        }
        val newSessionAccessTokenData = SessionTokenRefresher(application).refresh()
        Logger.root.debug(
            "checkAndRefreshSessionAccessToken.refreshSessionAccessToken(), " +
                    "newKey.expired: ${newSessionAccessTokenData?.isExpired()}, " +
                    "expiry_datetime: ${newSessionAccessTokenData?.expiry_datetime}"
        )
        if (newSessionAccessTokenData != null && !newSessionAccessTokenData.access_token.isNullOrEmpty()) {
            return TokenResult(true)
        }
        return TokenResult(false, application.getString(R.string.lbl_error_occurred))
    }

    /**
     * A missing stored token counts as expired. Authentication repeats until it returns a
     * non-empty access_token or fails three times. For example, null, null, null raises retryCount
     * to 1, 2, then 3 and stops.
     */
    private fun checkAccessToken(application: MainApplication): TokenResult {
        var aPIAccessTokenData: APIAccessTokenData?
        val isAccessTokenExpired = APIAccessTokenData.load(application)?.isExpired() ?: true
        Logger.root.info("checkAndRefreshAccessToken.isAccessTokenExpired(), $isAccessTokenExpired")
        if (isAccessTokenExpired) {
            var retryCount = 0
            while (true) {
                aPIAccessTokenData = ApiAccessTokenAuthenticator(application).authenticate()
                Logger.root.debug(
                    "checkAndRefreshAccessToken.getAccessTokenByAuthenticator(), " +
                            "retryCount: $retryCount, \nnewKey.expired: ${aPIAccessTokenData?.isExpired()}, " +
                            "expiry_datetime: ${aPIAccessTokenData?.expiry_datetime}"
                )
                if (aPIAccessTokenData == null || aPIAccessTokenData.access_token.isNullOrEmpty()) {
                    retryCount++
                    if (retryCount >= 3) {
                        break
                    }
                } else {
                    break
                }
            }
            // The error text falls back to the passed-in application when the global instance is
            // gone, so this stage always carries a message.
            if (aPIAccessTokenData == null || aPIAccessTokenData.access_token.isNullOrEmpty()) {
                return TokenResult(
                    isSuccess = false,
                    errorMsg = MainApplication.application?.getString(R.string.lbl_error_occurred)
                        ?: application.getString(R.string.lbl_error_occurred)
                )
            }
        }
        return TokenResult(true)
    }

    /**
     * Works like the access-token stage, but reads the public key data rather than stored app
     * data, and a result counts only if asymmetricKey is non-empty. Three failed retrievals end
     * the loop.
     */
    private fun checkAsymmetricKey(application: MainApplication): TokenResult {
        var asymmetricKeyData: AsymmetricKeyData?
        val isAsymmetricKeyExpired = RSAPublicKey.getRSAPublicKeyData()?.isExpired() ?: true
        Logger.root.debug("checkAndRefreshAsymmetricKey.isAsymmetricKeyExpired(), $isAsymmetricKeyExpired")
        if (isAsymmetricKeyExpired) {
            var retryCount = 0
            while (true) {
                asymmetricKeyData = AsymmetricKeyRetriever(application).retrieve()
                Logger.root.debug(
                    "checkAndRefreshAsymmetricKey.getRetryAsymmetricKey(), " +
                            "retryCount: $retryCount, \nnewKey.expired: ${asymmetricKeyData?.isExpired()}, " +
                            "expiry_datetime: ${asymmetricKeyData?.expiry_datetime}, " +
                            "timestamp: ${asymmetricKeyData?.timestamp}"
                )
                if (asymmetricKeyData == null || asymmetricKeyData.asymmetricKey.isNullOrEmpty()) {
                    retryCount++
                    if (retryCount >= 3) {
                        break
                    }
                } else {
                    break
                }
            }
            // Unlike the access-token stage, errorMsg is null here if the global application is
            // gone.
            if (asymmetricKeyData == null || asymmetricKeyData.asymmetricKey.isNullOrEmpty()) {
                return TokenResult(
                    isSuccess = false,
                    errorMsg = MainApplication.application?.getString(R.string.lbl_error_occurred)
                )
            }
        }
        return TokenResult(true)
    }

    /**
     * Succeeds whenever a stored session token exists, even an expired one; expiry only goes to
     * the log.
     */
    fun checkSessionAccessToken(context: Context): TokenResult {
        val sessionAccessTokenData = SessionAccessTokenData.load(context)
        Logger.root.debug(
            "checkSessionAccessToken(), isExpire: ${sessionAccessTokenData == null || sessionAccessTokenData.isExpired()}, " +
                    "expiry_datetime: ${sessionAccessTokenData?.expiry_datetime}"
        )
        return if (sessionAccessTokenData == null) {
            TokenResult(false)
        } else {
            TokenResult(true)
        }
    }
}
