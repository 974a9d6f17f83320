/*
 * Checks the client's request signing and field encryption by redoing the server's side with the
 * JDK's own Mac and Cipher classes. serverSignature builds a chain of HMAC-SHA256 keys: the fixed
 * secret over the timestamp, then "WMM01", "MOB" and the action in turn. It then signs the
 * canonical query string. The first test compares that result with SecureHeaderFactory's header,
 * reusing the header's own timestamp. The second test decrypts a CryptoUtils AES field, and an
 * RSA-sealed payload made with a key pair generated in the test.
 */
package com.calrevo.ffts.utils.encryption

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The request signature and the field encryption that every API call rests on, checked as a server would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // runs before the app: only Android's Base64 and crypto providers
class RequestProtocolTest {

    private fun hmac(key: ByteArray, data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

    /**
     * Each step keys HMAC-SHA256 with the previous step's output. The final key therefore depends
     * on the timestamp and on each fixed part and the action, in that order.
     */
    private fun serverSignature(canonical: String, timestamp: String, action: String): String {
        var key = hmac("HMAC_SECRET_PLACEHOLDER".toByteArray(), timestamp)
        for (part in listOf("WMM01", "MOB", action)) key = hmac(key, part)
        // %02X writes two upper-case hex digits per byte, so the 32-byte HMAC becomes a
        // 64-character signature.
        return hmac(key, canonical).joinToString("") { "%02X".format(it) }
    }

    @Test
    fun signatureCoversEveryFieldInOrderWithNullAsText() {
        // linkedMapOf keeps insertion order, so the canonical string follows the map's order, not
        // key order. The null value of ak is written as the text null.
        val params = linkedMapOf<String, String?>("login_id" to "alice", "ak" to null, "client_id" to "WMM01")
        val header = SecureHeaderFactory().createHeaderFromMap(params, "iwax005d_account_login")

        assertEquals(
            serverSignature("?login_id=alice&ak=null&client_id=WMM01", header.timestamp, "iwax005d_account_login"),
            header.signature)
        // A sorted map yields its keys in ascending order, so b=2 and a=1 are signed as ?a=1&b=2.
        val sorted = SecureHeaderFactory().createHeaderFromSortedMap(sortedMapOf("b" to "2", "a" to "1"), "iwax006_logout")
        assertEquals(serverSignature("?a=1&b=2", sorted.timestamp, "iwax006_logout"), sorted.signature)
        // no action: nothing is signed
        assertEquals("", SecureHeaderFactory().createHeaderFromMap(params, "").signature)
    }

    @Test
    fun encryptedFieldDecryptsOnTheServerAndKeyExchangeOpensWithThePrivateKey() {
        // The server side uses these strings' bytes directly as AES key and IV. They must
        // therefore encode to a valid key length and to exactly 16 IV bytes.
        val key = CryptoUtils.randomString(32)
        val iv = CryptoUtils.randomString(16)
        val encrypted = CryptoUtils.encryptAes("hello", key, iv)

        val server = Cipher.getInstance("AES/CBC/PKCS5Padding")
        server.init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        val plain = String(server.doFinal(Base64.getDecoder().decode(encrypted)))
        // zero-padded to a block, then PKCS7: the server strips the NULs
        assertEquals("hello", plain.trimEnd('\u0000'))
        // Five bytes are zero-padded to 16, and PKCS7 then adds a whole block, giving 32 bytes of
        // ciphertext.
        assertEquals(32, Base64.getDecoder().decode(encrypted).size)

        val pair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // PublicKey.encoded gives the X.509 SubjectPublicKeyInfo bytes, so encryptRsa receives
        // them in Base64.
        val publicKey = Base64.getEncoder().encodeToString(pair.public.encoded)
        val sealed = CryptoUtils.encryptRsa(publicKey, """{"key":"k","iv":"i"}""")
        val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, pair.private) }
        assertEquals("""{"key":"k","iv":"i"}""", String(rsa.doFinal(Base64.getDecoder().decode(sealed))))
    }
}
