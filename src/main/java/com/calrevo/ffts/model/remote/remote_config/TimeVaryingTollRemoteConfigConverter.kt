/*
 * Parses a remote configuration JSON string into a TimeVaryingTollRemoteConfig with the shared
 * Gson instance.
 */
package com.calrevo.ffts.model.remote.remote_config

import app.log.Logger
import ui.NavigationHelper

object TimeVaryingTollRemoteConfigConverter {
    fun convertToLocalObject(strRemoteConfig: String?): TimeVaryingTollRemoteConfig? {
        var latestObject: TimeVaryingTollRemoteConfig?

        try {
            latestObject = NavigationHelper.getGson().fromJson(
                strRemoteConfig,
                TimeVaryingTollRemoteConfig::class.java
            )
        } catch (ex: Exception) {

            // A parse exception is logged and yields null rather than propagating to the caller.
            Logger.root.error(ex)
            return null

        }

        return latestObject

    }
}
