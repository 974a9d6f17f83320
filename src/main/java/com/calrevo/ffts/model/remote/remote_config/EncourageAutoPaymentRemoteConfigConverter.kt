/*
 * Parses a remote configuration JSON string into an EncourageAutoPaymentRemoteConfig with the
 * shared Gson instance.
 */
package com.calrevo.ffts.model.remote.remote_config

import app.log.Logger
import ui.NavigationHelper

object EncourageAutoPaymentRemoteConfigConverter {
    fun convertToLocalObject(strRemoteConfig: String?): EncourageAutoPaymentRemoteConfig? {
        var latestObject: EncourageAutoPaymentRemoteConfig?

        try {
            latestObject = NavigationHelper.getGson().fromJson(
                strRemoteConfig,
                EncourageAutoPaymentRemoteConfig::class.java
            )
        } catch (ex: Exception) {

            // Any parse exception is logged and turned into null, so callers must treat null as no
            // usable config.
            Logger.root.error(ex)
            return null

        }

        return latestObject

    }
}
