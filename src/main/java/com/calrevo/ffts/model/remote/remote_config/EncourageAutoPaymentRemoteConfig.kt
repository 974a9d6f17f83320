/*
 * Holds a remote configuration block (a show flag, a version number and a localized message) and
 * caches it in shared preferences as one serialized object under a fixed key. Callers compare the
 * cached version against the remote one with isLocalDataOverDue, save a newer copy with
 * saveIntoSharedPref, and read it back with load, which returns null when nothing is cached or the
 * context is null.
 */
package com.calrevo.ffts.model.remote.remote_config

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class EncourageAutoPaymentRemoteConfig(
    var showMessage: Boolean?,
    var version: Int?,
    var message: RemoteConfigStringObject?
) : Serializable {

    fun isLocalDataOverDue(remoteValue: Int?): Boolean {
        // A null local version is always stale, and a null remote value counts as 0: local 3
        // against remote 5 is overdue, against null it is not.
        return version == null || version!! < (remoteValue ?: 0)
    }

    fun saveIntoSharedPref() {
        // When the application reference is null, nothing is written and no error is raised.
        MainApplication.application?.let { applicationContext ->
            SharedPref.getInstance(applicationContext)
                .setSerializableValue(SP_EncourageAutoPaymentRemoteConfig, this)
        }
    }



    companion object {
        private const val SP_EncourageAutoPaymentRemoteConfig = "SP_EncourageAutoPaymentRemoteConfig"
        fun load(context: Context?): EncourageAutoPaymentRemoteConfig? {

            context ?: return null

            val sharedPref = SharedPref.getInstance(context
            )
            val localStoredObject: EncourageAutoPaymentRemoteConfig? =
                sharedPref.getSerializableValue(
                    SP_EncourageAutoPaymentRemoteConfig,
                    null,
                    EncourageAutoPaymentRemoteConfig::class.java
                )

            return localStoredObject
        }




    }


}
