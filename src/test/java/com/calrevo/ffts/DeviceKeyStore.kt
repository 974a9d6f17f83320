/*
 * Registers a JCA provider named AndroidKeyStore so that code asking the platform key store for
 * keys runs on the JVM. Its key store and its AES key generator share one in-memory map. The
 * generator puts each key under its spec's alias, and the store finds it there. install adds the
 * provider only when none by that name exists, so each test class can call it again.
 */
package com.calrevo.ffts

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's key store ("AndroidKeyStore"), which Robolectric lacks: a JCA provider
 * under that name that keeps AES keys in memory, so that SecurePreferences (MasterKey and
 * EncryptedSharedPreferences) runs as written. Tests and the start command install it before the
 * application starts.
 */
object DeviceKeyStore {
    private val keys = ConcurrentHashMap<String, Key>()

    fun install() {
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(Keystore())
    }

    private class Keystore : Provider("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store") {
        init {
            // JCA creates each engine from the class name given here, by reflection, so Store and
            // Generator need no-argument constructors.
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so an alias that is present reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) { keys[alias] = SecretKeySpec(key, "AES") }
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * A copy of the aliases is enumerated, so keys added or removed meanwhile do not disturb
         * the enumeration.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing, so loading before use succeeds and no key is ever persisted.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    /** Generates the AES key that a KeyGenParameterSpec asks for and keeps it under the spec's alias. */
    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256

        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }
        /**
         * The alias and size are read through the spec's getKeystoreAlias and getKeySize methods
         * by reflection. Any spec with those methods works, and a spec lacking them throws here.
         */
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }

        /**
         * size is in bits: the default 256 gives 32 random bytes. The new key replaces any key
         * already under the same alias.
         */
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }
}
