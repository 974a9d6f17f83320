package com.calrevo.ffts.service.xms.remote_config

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.log.Logger

/**
 * รายละเอียด : ฟังก์ชันสำหรับทำการ Get และประมวลผล XMS Remote config
 *
 */
class XmsRemoteConfigManager {

    interface OnRemoteConfigListener {
        fun onFetchSuccess(remote: FirebaseRemoteConfig)
        fun onFetchFailure(remote: FirebaseRemoteConfig)
    }

    /**
     * Both outcomes hand back the same singleton instance, so on failure callers still read the
     * defaults or the last activated values.
     */
    fun fetchRemoteConfig(act: Activity, onRemoteConfigListener: OnRemoteConfigListener) {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Fetches less than 10 seconds apart reuse the cached values instead of calling the
        // service.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(10).build()
        /* Set default Remote Config parameter values, An in-app default value is used. */
        mFirebaseRemoteConfig.setDefaultsAsync(2132213762)
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        /* Fetch data :Get Remote Config values from the service that were retrieved*/

        Logger.debug("getRemoteConfig")
        // The listener is scoped to act, so no callback fires after that activity stops.
        mFirebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(act) { task ->
                if (task.isSuccessful) {
                    onRemoteConfigListener.onFetchSuccess(mFirebaseRemoteConfig)
                } else {
                    Logger.debug("Fetch failed")
                    onRemoteConfigListener.onFetchFailure(mFirebaseRemoteConfig)
                }
            }
    }

}
