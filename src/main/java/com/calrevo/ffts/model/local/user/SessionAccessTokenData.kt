/*
 * Holds a session access token, its expiry text and a refresh token, persisted as one serialized
 * object under a fixed preference key. save does nothing and load gives null when the context is
 * null, logoutCleanData removes the entry outright, and isExpired judges only the access token and
 * its expiry, never the refresh token.
 */
package com.calrevo.ffts.model.local.user

import android.content.Context
import app.log.Logger
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * refresh_token has no default, so every constructor call must pass it, even as null.
 */
data class SessionAccessTokenData(
    var access_token: String? = null,
    var expiry_datetime: String? = null,
    var refresh_token: String?
) : Serializable {

    fun isExpired(): Boolean {
        Logger.info("[Test] SessionAccessTokenData.isExpired(), expiry_datetime: ${expiry_datetime}")
        if (access_token.isNullOrEmpty() || expiry_datetime.isNullOrEmpty()) {
            return true
        }
        // The pattern has no zone, so the expiry is read in the device's default time zone and
        // then compared strictly later-than with now.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val dateExpiry = sdf.parse(expiry_datetime!!) ?: return true
        val calendar = Calendar.getInstance()
        val dateCurrent = calendar.time

        Logger.info("[Test] SessionAccessTokenData.isExpired(), expiry_datetime: ${expiry_datetime}, ${dateCurrent > dateExpiry}")

        return dateCurrent > dateExpiry
    }

    fun save(context: Context?) {
        if (context == null) {
            return
        }
        SharedPref.getInstance(context)
            .setSerializableValue(SP_SESSION_AccessTokenData, this)
    }

    companion object {
        private const val SP_SESSION_AccessTokenData = "SP_SESSION_AccessTokenData"

        fun load(context: Context?): SessionAccessTokenData? {
            if (context == null) {
                return null
            }
            return SharedPref.getInstance(context)
                .getSerializableValue(SP_SESSION_AccessTokenData, null, SessionAccessTokenData::class.java)
        }

        fun logoutCleanData(context: Context?) {
            if (context == null) {
                return
            }
            SharedPref.getInstance(context).removeValue(SP_SESSION_AccessTokenData)
        }

    }
}
