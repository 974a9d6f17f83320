/*
 * Builds the two OkHttp clients the network layer uses. Both share 100-second connect, read and
 * write timeouts (100000 ms), no automatic retry on connection failure, and TLS-or-cleartext
 * connection specs. buildClient attaches the session-token interceptor and a disk cache, while
 * buildAuthClient attaches the access-token interceptor and no cache.
 */
package network

import android.content.Context
import app.network.logging.LoggingInterceptorFactory
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal object OkHttpClientFactory {
    fun buildClient(appContext: Context, authenticator: Authenticator?): OkHttpClient {
        val builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(100000, TimeUnit.MILLISECONDS)
            .readTimeout(100000, TimeUnit.MILLISECONDS)
            .writeTimeout(100000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(AuthInterceptors.sessionInterceptor(appContext))
            .addInterceptor(LoggingInterceptorFactory.createLoggingInterceptor())
            .cache(Cache(appContext.cacheDir, 10485760L))
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        // OkHttp calls the authenticator on 401 responses; without one, those responses are
        // returned as they are.
        if (authenticator != null) {
            builder.authenticator(authenticator)
        }
        return builder.build()
    }

    fun buildAuthClient(
        appContext: Context,
        authenticator: Authenticator?,
        authRequired: Boolean
    ): OkHttpClient {
        val builder = OkHttpClient()
            .newBuilder()
            .connectTimeout(100000, TimeUnit.MILLISECONDS)
            .readTimeout(100000, TimeUnit.MILLISECONDS)
            .writeTimeout(100000, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(AuthInterceptors.authInterceptor(appContext, authRequired))
            .addInterceptor(LoggingInterceptorFactory.createLoggingInterceptor())
            .cache(null)
            .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        if (authenticator != null) {
            builder.authenticator(authenticator)
        }
        return builder.build()
    }
}
