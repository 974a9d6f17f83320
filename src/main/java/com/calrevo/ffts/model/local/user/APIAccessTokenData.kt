/*
 * Holds an API access token with its expiry text and token type, and persists it as one serialized
 * object under a fixed preference key. save replaces whatever was stored before, load reads it
 * back or gives null, and callers use isExpired to decide whether the stored token can still be
 * sent.
 */
package com.calrevo.ffts.model.local.user

import android.content.Context
import app.log.Logger
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class APIAccessTokenData(
    var access_token: String? = null,
    var expiry_datetime: String? = null,
    var token_type: String? = null,
) : Serializable {

    /**
     * A missing token or expiry counts as expired, and the comparison is strictly later-than, so a
     * token expiring at the current second is still valid.
     */
    fun isExpired(): Boolean {
        Logger.info("[Test] APIAccessTokenData.isExpired(), expiry_datetime: ${expiry_datetime}")
        if (access_token.isNullOrEmpty() || expiry_datetime.isNullOrEmpty()) {
            return true
        }
        // The pattern has no zone, so the expiry text is read in the device's default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val dateExpiry = sdf.parse(expiry_datetime!!) ?: return true
        val calendar = Calendar.getInstance()
        val dateCurrent = calendar.time

        Logger.info("[Test] APIAccessTokenData.isExpired(), expiry_datetime: ${expiry_datetime}, ${dateCurrent > dateExpiry}")

        return dateCurrent > dateExpiry
    }

    fun save(context: Context) {
        SharedPref.getInstance(context)
            .setSerializableValue(SP_ApiAccessTokenData, this)
    }

    companion object {
        private const val SP_ApiAccessTokenData = "SP_ApiAccessTokenData"

        fun load(context: Context?): APIAccessTokenData? {
            if (context == null) {
                return null
            }
            return SharedPref.getInstance(context)
                .getSerializableValue(SP_ApiAccessTokenData, null, APIAccessTokenData::class.java)
        }


    }
}
