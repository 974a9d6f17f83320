/*
 * Persists one navigation target (uri, NavigationEnum and DalleTroLinkUpParam) as a single
 * serialized shared-preference entry, which can be saved, reloaded and cleared.
 */
package com.calrevo.ffts.model.local.navigation

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.model.constant.navigation.NavigationEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class NavigationEnumConfig(var uri : String? = null, var navigationEnum : NavigationEnum? = null, var dalleTroLinkUpParam: DalleTroLinkUpParam? = null) : Serializable {
    fun saveIntoSharedPref(context : Context) {
        Logger.debug("NavigationEnumConfig.saveIntoSharedPref(), " + this)
        SharedPref.getInstance(context).setSerializableValue(SP_NavigationEnumConfig, this)
    }

    companion object {
        private const val SP_NavigationEnumConfig = "SP_NavigationEnumConfig"

        /**
         * Returns null only for a null context; when nothing is stored it returns an empty config
         * rather than null, so callers must check its fields.
         */
        fun load(context : Context?) : NavigationEnumConfig? {
            if (context == null) return null
            val config = SharedPref.getInstance(context).getSerializableValue(SP_NavigationEnumConfig, null, NavigationEnumConfig::class.java)
            Logger.debug("load(), config: " + config)
            return config ?: NavigationEnumConfig()
        }

        /**
         * Writes null under the key, so a later load yields an empty config.
         */
        fun clear(context: Context) {
            SharedPref.getInstance(context).setSerializableValue(SP_NavigationEnumConfig, null)
        }
    }
}
