package com.calrevo.ffts.service.notification

import com.huawei.hms.push.HmsMessageService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.UnsafeCasts

/** Base class for MyHMSPushService: injected through the service component when Android creates it. */
abstract class MyHMSPushServiceBase : HmsMessageService() {
    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as MyHMSPushServiceInjector)
            .injectMyHMSPushService(UnsafeCasts.unsafeCast(this))
        super.onCreate()
    }
}

interface MyHMSPushServiceInjector {
    fun injectMyHMSPushService(service: MyHMSPushService)
}
