/*
 * Handles an HTTP 401 from OkHttp by fetching a new session access token and replaying the failed
 * request with it. authenticate calls refreshSessionAccessToken, which sends a signed refresh
 * request built from the stored refresh token and account id, and returns a token only when the
 * reply is accepted. Every rejection goes through showForceLogoutDialog, which wipes secure
 * preferences and opens the login screen, after which authenticate throws IOException so the
 * original call fails.
 */
package com.calrevo.ffts.service.remote.api.authenticator

import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.authentication.RefreshSessionTokenRespond
import com.calrevo.ffts.service.remote.api.RefreshSessionTokenService
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Route
import retrofit2.Response
import securestore.SecurePreferences
import ui.NavigationHelper
import java.io.IOException
import java.net.HttpURLConnection
import java.util.LinkedHashMap

/**
 * myApp is the context used to load the stored session and account data and to save the refreshed
 * token.
 */
class SessionTokenAuthenticator(private val myApp: Context,
                                private val service: RefreshSessionTokenService
) : Authenticator {

    private fun refreshSessionAccessToken(): String? {
        Logger.verbose("refreshSessionAccessToken() ")
        // Insertion order keeps refresh_token ahead of login_id wherever the map is iterated.
        val refreshSessionMap = LinkedHashMap<String, String>()

        val sessionToken = SessionAccessTokenData.load(myApp)

        // A missing stored session or account gives an empty string, not an absent key.
        refreshSessionMap["refresh_token"] = sessionToken?.refresh_token ?: ""
        refreshSessionMap["login_id"] = AccountConfig.load(myApp)?.account_id ?: ""

        // The same copy is passed to the header factory and sent as the body.
        val mapCopy = LinkedHashMap(refreshSessionMap.toMap())
        val encryptHeader = SecureHeaderFactory().createHeaderFromMap(mapCopy, "iwag003_refresh_session_token")
        var response: Response<RefreshSessionTokenRespond>?
        try {
            // execute() blocks until the reply arrives, and any exception is logged and treated
            // like no reply.
            response = service.refreshSessionToken(encryptHeader.signature, encryptHeader.timestamp, mapCopy).execute()
        } catch (e: Exception) {
            Logger.error(e)
            response = null
        }

        if (response == null) {
            showForceLogoutDialog()
            return null
        }

        if (response?.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            showForceLogoutDialog()
            return null
        }

        if (response?.body()?.result == true) {
            // Passes only when result_code is 1 or 0; for example null or 2 makes both clauses
            // true and forces logout.
            if ((response?.body()?.result_code == null || response?.body()?.result_code != 1)
                && (response?.body()?.result_code == null || response?.body()?.result_code != 0)
            ) {
                showForceLogoutDialog()
                return null
            }

            response?.body()?.access_token?.let {
                if (it.isNotEmpty()) {
                    // The save runs in the background, so the token is returned before it is
                    // stored, and nothing is saved if no session was stored.
                    CoroutineScope(Dispatchers.IO).launch {
                        SessionAccessTokenData.load(myApp)?.apply {
                            this.access_token = response?.body()?.access_token
                            this.expiry_datetime = response?.body()?.expiry_datetime
                        }?.save(myApp)
                    }
                    return response?.body()?.access_token
                } else {
                    showForceLogoutDialog()
                    return null
                }
            } ?: run {
                showForceLogoutDialog()
                return null
            }

        } else {
            showForceLogoutDialog()
            return null
        }
    }


    private fun showForceLogoutDialog() { //Logout here
        SecurePreferences.instance.reset()
        // The toast and activity start are posted to the main thread, since authenticate may run
        // on a network thread.
        CoroutineScope(Dispatchers.Main).launch {
            MainApplication.application?.apply {
                Toast.makeText(this, NavigationHelper.getString(R.string.default_timeout_message), Toast.LENGTH_SHORT).show()
                val intent = Intent(this, LoginActivity::class.java)
                intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK
                    // clears the existing back stack so login opens alone.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
                startActivity(intent)

            } ?: run {
                return@launch
            }
        }
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: okhttp3.Response): Request? {

        val accessToken = refreshSessionAccessToken()

        if (accessToken.isNullOrEmpty()) {
            // Throwing rather than returning null fails the original call, once logout has been
            // triggered.
            throw IOException()
        } else {
            val newHeaders = Headers.Builder()
            // The original headers are copied, and set replaces any existing Authorization value
            // rather than adding a second one.
            newHeaders.addAll(response.request.headers)
            newHeaders.set("Authorization", "Bearer $accessToken")
            val currentRequest = response.request.newBuilder()
            currentRequest.headers(newHeaders.build())
            return currentRequest.build()
        }

    }
}
