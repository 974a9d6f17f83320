/*
 * Decodes a Base64 PEM public key from a GetAsymmetricKeyResponse, strips its header and footer,
 * and stores it with the response's timestamp and expiry as an AsymmetricKeyData in shared
 * preferences through MainApplication.application. The two getters read that same entry back,
 * whole or as just the key string, and give null while the application reference is null or
 * nothing was saved.
 */
package com.calrevo.ffts.model.local.user

import android.util.Base64
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.authentication.GetAsymmetricKeyResponse
import com.veldevex.core.model.locale.sharedpref.SharedPref

object RSAPublicKey {

    /**
     * Storage key separate from the one AsymmetricKeyData.save uses, so the two stored copies are
     * independent.
     */
    private const val RSA_PUBLIC_KEY = "RSA_PUBLIC_LEY"

    fun getRSAPublicKeyData(): AsymmetricKeyData? {
        var key: AsymmetricKeyData? = null
        val application = MainApplication.application
        if (application != null) {
            key = SharedPref.getInstance(application)
                .getSerializableValue(RSA_PUBLIC_KEY, null, AsymmetricKeyData::class.java)
        }
        return key
    }

    fun saveRSAPublicKeyPreference(response: GetAsymmetricKeyResponse?): AsymmetricKeyData {
        var rsaWithLineBreak = ""
        // The variants cover CRLF, LF and literal backslash-n endings, while line breaks inside
        // the key body are kept; any failure, such as undecodable Base64, is logged and leaves the
        // key empty, which AsymmetricKeyData.isExpired then reports as expired.
        try {
            // Strip the PEM header and footer from the decoded key
            rsaWithLineBreak = String(Base64.decode(response?.key, Base64.NO_WRAP), Charsets.UTF_8)
                .replace("\r\n-----END PUBLIC KEY-----", "")
                .replace("\n-----END PUBLIC KEY-----\n", "")
                .replace("\n-----END PUBLIC KEY-----", "")
                .replace("\r\n-----END PUBLIC KEY-----\r\n", "")
                .replace("\\n-----END PUBLIC KEY-----\\n", "")
                .replace("-----BEGIN PUBLIC KEY-----\r\n", "")
                .replace("-----BEGIN PUBLIC KEY-----\n", "")
                .replace("-----BEGIN PUBLIC KEY-----\\n", "")
        } catch (e: Exception) {
            Logger.error(e)
        }

        val key = AsymmetricKeyData(
            rsaWithLineBreak,
            response?.timestamp,
            response?.expiry_datetime
        )
        val application = MainApplication.application
        // Without an application the key is still returned but not persisted.
        if (application != null) {
            SharedPref.getInstance(application)
                .setSerializableValue(RSA_PUBLIC_KEY, key)
        }
        return key
    }

    fun getRSAPublicKeyPreference(): String? {
        val application = MainApplication.application
        val key = if (application != null) {
            SharedPref.getInstance(application)
                .getSerializableValue(RSA_PUBLIC_KEY, null, AsymmetricKeyData::class.java)
        } else null
        return key?.asymmetricKey
    }

}
