/*
 * Shared crypto helpers: hex encoding, RSA encryption with a Base64 X.509 public key, AES-CBC
 * encryption and decryption keyed by plain strings, and random alphanumeric strings. The hex, RSA
 * and AES methods catch their own exceptions and return an empty string rather than throwing, so
 * callers must treat "" as failure.
 */
package com.calrevo.ffts.utils.encryption

import android.util.Base64
import app.log.Logger
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object CryptoUtils {

    fun toHex(bytes: ByteArray):String {
        val hexArray = "0123456789abcdef".toCharArray()
        return try {
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                // Masking with 0xFF maps signed bytes into 0..255, so byte -1 becomes 255 and is
                // written as "ff" instead of indexing the table with a negative value.
                val v = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = hexArray[v ushr 4]
                hexChars[j * 2 + 1] = hexArray[v and 0x0F]
            }
            String(hexChars)
        } catch (e: Exception ) { "" }
    }

    fun encryptRsa(publicKey: String, data: String): String {
        return try {
            val publicKeyBytes = Base64.decode(publicKey, Base64.NO_WRAP)
            val x509KeySpec = X509EncodedKeySpec(publicKeyBytes)
            val publicKeyObj = KeyFactory.getInstance("RSA").generatePublic(x509KeySpec)

            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKeyObj)

            Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) { "" }
    }

    fun encryptAes(sSrc: String, sKey32: String, randomKey16: String): String {
        try {
            // The key and IV are the raw UTF-8 bytes of the strings, so the key must encode to 16,
            // 24 or 32 bytes and the IV to exactly 16, or init throws and "" is returned.
            val secretKeySpec = SecretKeySpec(sKey32.toByteArray(charset("UTF-8")), "AES")
                    val initVector = IvParameterSpec(randomKey16.toByteArray(charset("UTF-8")))

            //使用CBC模式，需要一个向量iv，可增加加密算法的強度
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, initVector)

            val blockSize = cipher.blockSize
            val plaintext = sSrc.toByteArray(charset("UTF-8"))
            val plaintextLength = plaintext.size
            var plaintextLengthTmp = plaintextLength

            // 先以 0 補齊至區塊長度的倍數
            if (plaintextLengthTmp % blockSize != 0) {
                // Zero-fills up to a whole block before PKCS7 is applied; for example 20 bytes
                // with a 16-byte block grows to 32, then PKCS7 adds a full block, giving 48 bytes
                // of ciphertext.
                plaintextLengthTmp += blockSize - (plaintextLengthTmp % blockSize)
            }

            val plaintextByte = ByteArray(plaintextLengthTmp)
            System.arraycopy(plaintext, 0, plaintextByte, 0, plaintext.size)

            val encrypted = cipher.doFinal(plaintextByte)

            return Base64.encodeToString(encrypted, Base64.NO_WRAP)

        } catch (e: Exception) {
            Logger.root.error(e)
        }
        return ""
    }

    fun decryptAes(data: String?, key: String?, randomKey16: String): String? {
        // A null key returns null, but a failed decrypt is logged and returns an empty string, so
        // callers face two distinct failure values.
        key ?: return null
        try {
            val encryptedKey = SecretKeySpec(
                key.toByteArray(Charsets.UTF_8), "AES")

            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, encryptedKey,
                IvParameterSpec(randomKey16.toByteArray(Charsets.UTF_8)))

            return String(
                cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)),
                Charsets.UTF_8)
        } catch (e: Exception) { Logger.root.error(e) }
        return ""
    }

    fun randomString(length: Int): String {
        val charPool = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val secureRandom = SecureRandom()
        val stringBuffer = StringBuffer()
        // Each character is drawn uniformly from the 62-character pool; a length of zero or less
        // gives an empty string.
        for (i in 0 ..< length) {
            stringBuffer.append(charPool[secureRandom.nextInt(charPool.length)])
        }
        return stringBuffer.toString()
    }
}
