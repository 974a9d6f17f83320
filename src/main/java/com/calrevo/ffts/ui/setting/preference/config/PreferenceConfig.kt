/*
 * Holds the preference flow's current step and its OTP code and reference, stored as one
 * serialized object in shared preferences under a fixed key. Each update method changes one field
 * and then writes the whole object back. load reads that object, or returns a fresh default when
 * nothing is stored.
 */
package com.calrevo.ffts.ui.setting.preference.config

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.PreferenceProcessCode
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class PreferenceConfig(var fragmentId: PreferenceProcessCode? = PreferenceProcessCode.Others,
                       var otpCode: String? = null,
                       var otpRef: String? = null) : Serializable {

    fun updateFragmentId(fragmentId: PreferenceProcessCode?) {
        this.fragmentId = fragmentId
        save()
    }

    /**
     * Changes the step without saving, so the stored copy keeps the old value until a later save
     * or update call.
     */
    fun setFragmentIdSilently(fragmentId: PreferenceProcessCode?) {
        this.fragmentId = fragmentId
    }

    fun updateOtpCode(otpCode: String?) {
        this.otpCode = otpCode
        save()
    }

    fun updateOtpRef(otpRef: String?) {
        this.otpRef = otpRef
        save()
    }

    fun save() {
        val mApplication: MainApplication? = MainApplication.application
        // When there is no application instance the write is skipped without error, so the change
        // stays only in memory.
        if (mApplication != null) {
            SharedPref.getInstance(mApplication).setSerializableValue(PREFERENCE_CONFIG, this)
        }
    }

    companion object {
        private fun createDefault(): PreferenceConfig {
            return PreferenceConfig()
        }

        fun load(context: Context?): PreferenceConfig? {
            if (context == null) return null
            val sharedPreference: SharedPref = SharedPref.getInstance(context)
            val mConfig: PreferenceConfig? = sharedPreference.getSerializableValue(PREFERENCE_CONFIG, null, PreferenceConfig::class.java)
            // When the lookup returns null, the result is a default with step Others and null OTP
            // fields; only a null context makes this method return null.
            return mConfig ?: createDefault()
        }

        private val PREFERENCE_CONFIG: String = "PreferenceConfig"
    }
}
