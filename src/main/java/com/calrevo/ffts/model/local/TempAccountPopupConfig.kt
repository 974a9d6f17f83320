/*
 * Keeps one flag for whether a vehicle was added, and persists the whole object under a single
 * SharedPref key. clear and save first set the flag on this instance, then write and commit it.
 * The companion functions read the stored copy back, so they reflect only the last committed
 * write, not an unsaved instance.
 */
package com.calrevo.ffts.model.local

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class TempAccountPopupConfig : Serializable {

    private var isAddedVehicle = false

    fun clear() {
        isAddedVehicle = false

        // With no application context, the in-memory flag is still reset but nothing is written.
        MainApplication.application?.also {
            SharedPref.getInstance(it).run {
                setSerializableValue(SHARED_PREFERENCE_TempAccountPopupConfig, this@TempAccountPopupConfig)
                commit()
            }
        }
    }

    fun save(isAddedVehicle: Boolean? = null) {
        // A null or omitted argument stores false, so calling save() with no argument has the same
        // effect as clear().
        this.isAddedVehicle = isAddedVehicle ?: false

        MainApplication.application?.also {
            SharedPref.getInstance(it).run {
                setSerializableValue(SHARED_PREFERENCE_TempAccountPopupConfig, this@TempAccountPopupConfig)
                commit()
            }
        }
    }

    companion object {

        private const val SHARED_PREFERENCE_TempAccountPopupConfig = "SHARED_PREFERENCE_TempAccountPopupConfig"

        /**
         * Returns false when the context is null, nothing is stored, or the stored flag is false.
         */
        fun getIsAddedVehicle(myApp: Context?): Boolean {
            myApp ?: return false
            return SharedPref.getInstance(
                myApp.applicationContext
            ).getSerializableValue(SHARED_PREFERENCE_TempAccountPopupConfig, null, TempAccountPopupConfig::class.java)?.isAddedVehicle ?: false
        }

        /**
         * Returns the stored copy, or null when the context is null or the lookup gives its null
         * default.
         */
        fun getLastDataFromSharedPreference(myApp: Context?): TempAccountPopupConfig? {
            myApp ?: return null
            return SharedPref.getInstance(
                myApp
            ).getSerializableValue(SHARED_PREFERENCE_TempAccountPopupConfig, null, TempAccountPopupConfig::class.java)
        }
    }
}
