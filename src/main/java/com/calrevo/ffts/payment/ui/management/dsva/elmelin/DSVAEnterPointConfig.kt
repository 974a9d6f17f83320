package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * Model class to store config in Shared Preference
 */
data class DSVAEnterPointConfig(
    var pointState: DSVAEnterPointEnum = DSVAEnterPointEnum.Normal
) : Serializable {

    /**
     * Function to update the Enter Point state and save it to shared preference
     */
    fun updatePointState(pointState: DSVAEnterPointEnum) {
        // The new state is assigned before saving, so the stored copy always carries it.
        this.pointState = pointState
        save()
    }

    /**
     * Function to save current Enter Point Data to shared preference
     */
    private fun save() {
        // Without an application instance nothing is written, and the new state lives only in
        // memory.
        val context = MainApplication.application ?: return
        SharedPref.getInstance(context).setSerializableValue(
            "SP_DSVAEnterPointConfig",
            this
        )
    }

    companion object {
        /**
         * Function to load current Enter Point Data from shared preference
         */
        fun load(context: Context?): DSVAEnterPointConfig? {
            // Null is returned only for a null context; when nothing is stored yet, a default
            // config in the Normal state is returned.
            context ?: return null
            return SharedPref.getInstance(context)
                .getSerializableValue(
                    "SP_DSVAEnterPointConfig",
                    null,
                    DSVAEnterPointConfig::class.java
                ) ?: DSVAEnterPointConfig()
        }
    }
}
