/*
 * Checks SessionCipher's key exchange end to end. A PEM public key is stored through RSAPublicKey,
 * and the cipher seals its key and IV with it. The test opens that payload with the private key,
 * then uses the recovered key and IV to decrypt a field the cipher encrypted. The stored key is
 * reached through MainApplication.instance, so @Before installs an instance over Robolectric's
 * application context and @After sets it back to null.
 */
package com.calrevo.ffts.utils.encryption

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.user.RSAPublicKey
import com.calrevo.ffts.model.remote.authentication.GetAsymmetricKeyResponse
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** A request's key exchange, opened as the server opens it: with the private half of the stored key. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the app's own start needs the Android key store
class SessionCipherTest {

    /** The stored key is read through MainApplication: one that is not started, over the test's context. */
    @Before
    fun application() {
        // A bare constructor leaves the ContextWrapper without a base context. attachBaseContext
        // is protected, so reflection calls it to give the instance Robolectric's context, and
        // onCreate is never run.
        MainApplication.instance = MainApplication().also {
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, RuntimeEnvironment.getApplication())
        }
    }

    @After
    fun noApplication() {
        MainApplication.instance = null
    }

    @Test
    fun keyExchangeOpensWithThePrivateKeyAndCarriesTheFieldKey() {
        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // The key is wrapped as PEM with 64-character lines. The response then carries the whole
        // PEM text Base64-encoded once more.
        val pem = "-----BEGIN PUBLIC KEY-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(pair.public.encoded) +
            "\n-----END PUBLIC KEY-----"
        RSAPublicKey.saveRSAPublicKeyPreference(GetAsymmetricKeyResponse(
            Base64.getEncoder().encodeToString(pem.toByteArray()), "2026-01-01T00:00:00", "2099-01-01T00:00:00"))

        val cipher = SessionCipher()
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        val exchange = JsonParser.parseString(
            String(rsa.doFinal(Base64.getDecoder().decode(cipher.buildKeyExchangePayload())))).asJsonObject
        // Inside the sealed JSON the key and IV are each Base64 again, so they are decoded before
        // being compared with the cipher's plain strings.
        val key = String(Base64.getDecoder().decode(exchange["key"].asString))
        val iv = String(Base64.getDecoder().decode(exchange["iv"].asString))
        assertEquals(cipher.key, key)
        assertEquals(cipher.iv, iv)

        val aes = Cipher.getInstance("AES/CBC/PKCS5Padding")
        aes.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        val field = String(aes.doFinal(Base64.getDecoder().decode(cipher.encrypt("alice"))))
        // The trailing NULs of the zero padding are stripped before comparing.
        assertEquals("alice", field.trimEnd('\u0000'))
        // A null field gives null rather than a ciphertext.
        assertNull(cipher.encrypt(null))
    }
}
