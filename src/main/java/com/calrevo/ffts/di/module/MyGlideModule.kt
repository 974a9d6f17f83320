/*
 * Routes Glide's URL image loads through an OkHttp client that carries the session and logging
 * interceptors, waits up to 100 seconds per connect, read and write, and accepts both modern TLS
 * and plain HTTP connections.
 */
package com.calrevo.ffts.di.module

import app.network.logging.LoggingInterceptorFactory
import okhttp3.OkHttpClient
import okhttp3.ConnectionSpec
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import network.AuthInterceptors
import java.io.InputStream
import java.util.concurrent.TimeUnit

class MyGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace swaps out the registered GlideUrl-to-InputStream loaders instead of adding one,
        // so every URL fetch uses this client; with connection retry off, a failed connection
        // surfaces to Glide as a load failure.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                OkHttpClient().newBuilder().connectTimeout(100000, TimeUnit.MILLISECONDS)
                    .readTimeout(100000, TimeUnit.MILLISECONDS)
                    .writeTimeout(100000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(AuthInterceptors.sessionInterceptor(context))
                    .addInterceptor(LoggingInterceptorFactory.createLoggingInterceptor())
                    .connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
            .build())
        )
    }
}
