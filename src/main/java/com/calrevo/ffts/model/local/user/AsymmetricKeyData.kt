/*
 * Holds a public key string with its timestamp and expiry text, persisted as one serialized object
 * under its own preference key. isExpired works like the token classes: a missing key or expiry
 * means expired, otherwise the expiry, read to the second in the device's default time zone, must
 * be strictly before now.
 */
package com.calrevo.ffts.model.local.user

import android.content.Context
import app.log.Logger
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class AsymmetricKeyData(
    var asymmetricKey: String?,
    var timestamp: String?,
    var expiry_datetime: String?
) : Serializable {
    fun isExpired(): Boolean {
        if (asymmetricKey.isNullOrEmpty() || expiry_datetime.isNullOrEmpty()) {
            return true
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val dateExpired = sdf.parse(expiry_datetime!!) ?: return true
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        return currentTime > dateExpired
    }
    fun save(context: Context) {
        Logger.info("save()")
        SharedPref.getInstance(context)
            .setSerializableValue(SP_AsymmetricKeyData, this)
    }

    companion object {
        private const val SP_AsymmetricKeyData = "SP_AsymmetricKeyData"

        fun load(context: Context?): AsymmetricKeyData? {
            if (context == null) {
                return null
            }
            val profile = SharedPref.getInstance(context)
                .getSerializableValue(SP_AsymmetricKeyData, null, AsymmetricKeyData::class.java)
            Logger.info("AsymmetricKeyData.load()")
            return profile
        }

        /**
         * Overwrites the entry with a null Boolean rather than removing it; the copy RSAPublicKey
         * keeps under a different key is left untouched.
         */
        fun delete(context: Context?) {
            if (context == null) {
                return
            }
            SharedPref.getInstance(context)
                .setValue(SP_AsymmetricKeyData, (null as Boolean?))
        }
    }
}
