package com.calrevo.ffts.utils.encryption

import android.util.Base64
import com.calrevo.ffts.model.local.user.RSAPublicKey
import com.google.gson.GsonBuilder

/**
 * [SessionCipher]
 *
 * 單次 AES session：建構時產生隨機金鑰與 IV，供 key exchange 與後續資料加解密。
 *
 */
class SessionCipher {
    private val aesKey = CryptoUtils.randomString(32)
    private val aesIv = CryptoUtils.randomString(16)

    /**
     * 使用 session 金鑰解密 [data]；解密失敗時回傳空字串。
     */
    fun decrypt(data: String?): String? {
        return CryptoUtils.decryptAes(data, aesKey, aesIv)
    }

    /**
     * 使用 session 金鑰加密 [raw]，[raw] 為 null 時視為空字串；加密失敗時回傳空字串。
     */
    fun encryptSafe(raw: String?): String {
        val value = raw ?: ""
        return CryptoUtils.encryptAes(value, aesKey, aesIv)
    }

    /** Like [encryptSafe], but a null [raw] stays null. */
    fun encrypt(raw: String?): String? = raw?.let { encryptSafe(it) }

    /** The AES key and IV, as callers read them. */
    @get:JvmName("keyValue")
    val key: String get() = aesKey
    @get:JvmName("ivValue")
    val iv: String get() = aesIv

    /**
     * 產生 keyExchange 用 payload：以 RSA 公鑰加密含 key 與 iv 的 JSON。
     */
    fun buildKeyExchangePayload(): String {
        val map = LinkedHashMap<String, String>()
        map["key"] = Base64.encodeToString(
            aesKey.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
        map["iv"] = Base64.encodeToString(
            aesIv.toByteArray(Charsets.UTF_8),
            Base64.NO_WRAP
        )
        val gson = GsonBuilder().disableHtmlEscaping().create()
        val gsonBody = gson.toJson(map)
        val encryptPublicKey = RSAPublicKey.getRSAPublicKeyPreference() ?: ""
        return CryptoUtils.encryptRsa(encryptPublicKey, gsonBody)
    }

    /**
     * 目前使用的 AES IV 字串。
     */
    fun getIv(): String = aesIv

    /**
     * 目前使用的 AES 金鑰字串。
     */
    fun getKey(): String = aesKey
}
