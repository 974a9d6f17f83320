package com.calrevo.ffts

import lifecycle.ActivityTracker
import lifecycle.LifecycleCallbacks
import android.app.Activity
import android.os.Build
import app.actions.BaseApplication
import app.log.Logger
import com.calrevo.ffts.di.AppComponent
import com.calrevo.ffts.model.local.account.AccountConfig
import dagger.hilt.internal.GeneratedComponentManager
import org.conscrypt.Conscrypt
import securestore.SecurePreferences
import java.security.Security
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainApplication : BaseApplication(), GeneratedComponentManager<Any> {

    /** The singleton component that the Hilt bases' component managers reach through the application. */
    private val component by lazy { AppComponent(this) }

    override fun generatedComponent(): Any = component


    companion object {
        /** The running application, set in onCreate; null before that. */
        var instance: MainApplication? = null
        val application: MainApplication? get() = instance
        val currentActivity: Activity? get() = ActivityTracker.getInstance().getCurrentActivity()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SecurePreferences.instance.commit()
        registerActivityLifecycleCallbacks(LifecycleCallbacks())
        setupDefaults()
        Logger.debug("SDK level: " + Build.VERSION.SDK_INT)
        // Position 1 makes Conscrypt the most preferred security provider, ahead of the platform's
        // own.
        Security.insertProviderAt(Conscrypt.newProvider(), 1)
        // Load the stored account config in the background, then clear its DSVA flag and save it back
        var accountConfig: AccountConfig? = null
        CoroutineScope(Dispatchers.IO).launch {
            accountConfig = AccountConfig.load(applicationContext)
        }.invokeOnCompletion {
            // This also runs if loading throws or is cancelled; accountConfig then stays null and
            // the flag reset and save are skipped. It finishes after onCreate has returned.
            accountConfig?.setDSVAReached(false)
            accountConfig?.saveIntoSharedPref()
        }
    }


    private fun setupDefaults() {

    }

}
