/*
 * Stores one OneTimeTopUpConfig in shared preferences under a fixed key. save writes this instance
 * and commits it. getLastDataFromSharedPreference reads it back, passing null as the fallback.
 * Both do nothing, or return null, when MainApplication.application is null.
 */
package com.calrevo.ffts.model.paymentconfig.dsva

import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class OneTimeTopUpConfig(
    var lowBalanceNotify: Int,
) : Serializable {
    companion object {
        private const val SHARED_PREFERENCE_OneTimeTopUpConfig = "SHARED_PREFERENCE_OneTimeTopUpConfig"

        fun getLastDataFromSharedPreference(): OneTimeTopUpConfig? {
            MainApplication.application?.let {
                return SharedPref.getInstance(it).getSerializableValue(
                    SHARED_PREFERENCE_OneTimeTopUpConfig,
                    null,
                    OneTimeTopUpConfig::class.java
                )
            }
            return null
        }
    }

    fun save() {
        MainApplication.application?.let {
            SharedPref.getInstance(it).apply {
                // Inside apply, this means the SharedPref, so the label picks out the config being
                // saved.
                setSerializableValue(SHARED_PREFERENCE_OneTimeTopUpConfig, this@OneTimeTopUpConfig)
                commit()
            }
        }
    }
}
