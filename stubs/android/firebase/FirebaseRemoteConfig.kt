/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): the remote config service
 * and the Firebase project it belongs to are not rebuilt. It holds the app's in-app defaults (the
 * <defaultsMap> resource given to setDefaultsAsync); a fetch reaches no service and fails, so every
 * value read is the in-app default.
 */
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.calrevo.ffts.MainApplication
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    /** Reads the <entry><key/><value/></entry> pairs of the XML resource [resourceId]. */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = MainApplication.application?.resources?.getXml(resourceId) ?: return Tasks.forResult(null)
        var tag = ""
        var key: String? = null
        while (parser.next() != XmlResourceParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlResourceParser.START_TAG -> tag = parser.name
                XmlResourceParser.TEXT -> if (tag == "key") key = parser.text.trim()
                    else if (tag == "value" && key != null) defaults[key] = parser.text.trim()
                XmlResourceParser.END_TAG -> tag = ""
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IllegalStateException("no remote config service: the in-app defaults apply"))

    fun getString(key: String): String = defaults[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 0L
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
