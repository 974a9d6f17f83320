/*
 * Builds the OkHttp interceptors that rewrite every outgoing request with a JSON Content-Type, a
 * lang header from LanguageHelper and a bearer Authorization header, then pass it down the chain.
 * The access-token variant adds Authorization only when authRequired is true and a non-empty
 * stored token exists. The session variant always sets it from the stored session token. Both turn
 * any exception thrown further down the chain into a returned response, so callers must check the
 * status code rather than catch an exception.
 */
package network

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.user.APIAccessTokenData
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import language.LanguageHelper
import app.log.Logger
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Each factory call returns a new interceptor instance, and the concrete classes stay private so
 * clients only see the Interceptor type.
 */
internal object AuthInterceptors {
    fun authInterceptor(appContext: Context, authRequired: Boolean): Interceptor =
        AccessTokenInterceptor(appContext, authRequired)

    fun sessionInterceptor(appContext: Context): Interceptor = SessionTokenInterceptor(appContext)

    private class AccessTokenInterceptor(
        private val appContext: Context,
        private val authRequired: Boolean
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originRequest = chain.request()
            val requestBuilder = originRequest.newBuilder()
            // header() replaces any value already set under that name, so a Content-Type or lang
            // header set by the caller is overwritten.
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.url(originRequest.url)
            requestBuilder.header("lang", LanguageHelper.getLanguage(appContext))

            if (authRequired) {
                // The token is loaded from storage on every request, so a token saved after the
                // client was built is used on the next call.
                val accessToken = APIAccessTokenData.load(MainApplication.application)?.access_token
                if (!accessToken.isNullOrEmpty()) {
                    requestBuilder.header("Authorization", "Bearer $accessToken")
                }
            }

            requestBuilder.method(originRequest.method, originRequest.body).build()
            val request = requestBuilder.build()
            // The fallback message uses a localized string when the exception carries none, and
            // the body is the exception's text wrapped in braces rather than JSON.
            return try {
                chain.proceed(request)
            } catch (e: Exception) {
                Logger.error(e)
                report(e)
                // A failed call is turned into a synthetic response with code 999
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.QUIC)
                    .code(999)
                    .message(
                        e.message ?: appContext.getString(R.string.err_network_connection)
                    )
                    .body("{$e}".toResponseBody(null))
                    .build()
            }
        }
    }

    private class SessionTokenInterceptor(
        private val appContext: Context
    ) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originRequest = chain.request()
            val requestBuilder = originRequest.newBuilder()
            requestBuilder.header("Content-Type", "application/json")
            requestBuilder.url(originRequest.url)
            requestBuilder.header("lang", LanguageHelper.getLanguage(appContext))

            // Unlike the access-token interceptor, this one sets Authorization whether or not a
            // session token was loaded.
            val accessToken =
                SessionAccessTokenData.load(MainApplication.application)?.access_token
            Logger.debug("Authorization, \nBearer <hidden>")
            requestBuilder.header("Authorization", "Bearer $accessToken")

            requestBuilder.method(originRequest.method, originRequest.body).build()
            val request = requestBuilder.build()
            return try {
                chain.proceed(request)
            } catch (e: Exception) {
                Logger.error(e)
                report(e)
                // A failed call is turned into a synthetic response with code 999
                Response.Builder()
                    .request(request)
                    .protocol(Protocol.QUIC)
                    .code(999)
                    .message(
                        e.message ?: appContext.getString(R.string.err_network_connection)
                    )
                    .body("{$e}".toResponseBody(null))
                    .build()
            }
        }
    }

    private fun report(e: Exception) {
    }
}
