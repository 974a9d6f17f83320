/*
 * Keeps one isRVOTab integer as a Serializable in SharedPref under a single key. load returns null
 * only for a null context; otherwise it returns the stored value, or a default with isRVOTab 1
 * when nothing is stored. save does nothing when the application is null.
 */
package com.calrevo.ffts.ui.main.landing.sortcut

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class LandingSortCutConfig(var isRVOTab: Int) : Serializable  {
    fun save() {
        val app = MainApplication.application
        app ?: return

        val sp = SharedPref.getInstance(app)
        sp.setSerializableValue("SP_LandingSortCutConfig", this)
    }

    companion object {
        private fun createDefault() = LandingSortCutConfig(1)

        fun load(context: Context?): LandingSortCutConfig? {
            context ?: return null
            return SharedPref.getInstance(context).getSerializableValue(
                "SP_LandingSortCutConfig", null, LandingSortCutConfig::class.java
            ) ?: createDefault()
        }
    }
}
