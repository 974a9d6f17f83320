/*
 * Hilt injection for the Firebase messaging service: onCreate casts the generated service
 * component to the injector interface and hands it the running service, which must be a
 * MyFirebaseMessagingService.
 */
package com.calrevo.ffts.service.notification

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.UnsafeCasts

/** Base class for MyFirebaseMessagingService: injected through the service component when Android creates it. */
abstract class MyFirebaseMessagingServiceBase : FirebaseMessagingService() {
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as MyFirebaseMessagingServiceInjector)
            .injectMyFirebaseMessagingService(UnsafeCasts.unsafeCast(this))
        // Injection comes first, so injected members are set before the superclass onCreate runs.
        super.onCreate()
    }
}

interface MyFirebaseMessagingServiceInjector {
    fun injectMyFirebaseMessagingService(service: MyFirebaseMessagingService)
}
