package com.calrevo.ffts.di.module

import app.network.logging.LoggingInterceptorFactory
import http.HttpClient
import http.TlsSpec
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import imagemodel.ImageUrl
import imagemodule.BaseImageModule
import network.AuthInterceptors
import java.io.InputStream
import java.util.concurrent.TimeUnit

class MyGlideModule : BaseImageModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Image URLs load through a client with 100000 ms (100 s) connect, read and write timeouts
        // and no retry on connection failure, so a dropped connection fails the load. The session
        // interceptor runs before logging.
        registry.r(
            ImageUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                HttpClient().newBuilder().connectTimeout(100000, TimeUnit.MILLISECONDS)
                    .readTimeout(100000, TimeUnit.MILLISECONDS)
                    .writeTimeout(100000, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false)
                    .addInterceptor(AuthInterceptors.instance.getSessionInterceptor(context))
                    .addInterceptor(LoggingInterceptorFactory.instance.createLoggingInterceptor())
                    .connectionSpecs(listOf(TlsSpec.DEFAULT))
            .build())
        )
    }
}
