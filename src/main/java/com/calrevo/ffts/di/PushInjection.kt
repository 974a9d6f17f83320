/*
 * Gives both push-messaging services their token repository by reaching the app's component
 * through the service's application.
 */
package com.calrevo.ffts.di

import android.app.Service
import com.calrevo.ffts.repository.account.XMSRepository
import com.calrevo.ffts.service.notification.MyFirebaseMessagingService
import com.calrevo.ffts.service.notification.MyFirebaseMessagingServiceInjector
import com.calrevo.ffts.service.notification.MyHMSPushService
import com.calrevo.ffts.service.notification.MyHMSPushServiceInjector
import dagger.hilt.internal.GeneratedComponentManager

/** The push services (FCM and HMS): each gets the push-token repository (iwax126) on the session's API. */
interface PushInjection : MyFirebaseMessagingServiceInjector, MyHMSPushServiceInjector {
    /**
     * Each inject call builds a new repository, so the two services hold separate instances.
     */
    override fun injectMyFirebaseMessagingService(service: MyFirebaseMessagingService) {
        service.xmsRepository = xmsRepository(service)
    }

    override fun injectMyHMSPushService(service: MyHMSPushService) {
        service.xmsRepository = xmsRepository(service)
    }
}

/**
 * The casts throw if the application is not a generated component manager or its component is not
 * an AppComponent, so this must run once the service has its application.
 */
private fun xmsRepository(service: Service) =
    XMSRepository(((service.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent).xmsTokenService)
