/*
 * Produces an HMAC-SHA256 request signature. Parameters are joined into a query-style string, then
 * a chain of HMACs derives a key from the signing date, two fixed labels and the action name. The
 * last HMAC, taken over the parameter string, is returned as lowercase hex. The two public entry
 * points differ only in whether parameter order comes from insertion or from key sort order.
 */
package com.calrevo.ffts.utils.encryption

import app.log.Logger
import java.util.SortedMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

open class RequestSigner() {

    private fun buildConcatParameters(params: LinkedHashMap<String, String?>): String {
        val sb = StringBuilder()
        // Output is "?k1=v1&k2=v2" in map iteration order; an empty map gives just "?", and a null
        // value is appended as the text "null".
        sb.append("?")
        params.entries.forEachIndexed { index, entry ->
            if (index == 0) {
                sb.append(entry.key)
                sb.append("=")
                sb.append(entry.value)
            } else {
                sb.append("&")
                sb.append(entry.key)
                sb.append("=")
                sb.append(entry.value)
            }
        }
        Logger.root.debug("getConcatParameters: $sb")
        return sb.toString()
    }

    private fun buildSortedConcatParameters(params: SortedMap<String, String?>): String {
        val sb = StringBuilder()
        sb.append("?")
        // Same format as above, but entries come out in the SortedMap's key order, so callers need
        // not order them themselves.
        params.entries.forEachIndexed { index, entry ->
            if (index == 0) {
                sb.append(entry.key)
                sb.append("=")
                sb.append(entry.value)
            } else {
                sb.append("&")
                sb.append(entry.key)
                sb.append("=")
                sb.append(entry.value)
            }
        }
        Logger.root.debug("getConcatParameters: $sb")
        return sb.toString()
    }

    private fun hmacSha256(key: ByteArray, data: String?): ByteArray {
        val macKey = SecretKeySpec(key,"HmacSHA256")
        val sha256 = Mac.getInstance("HmacSHA256")
        sha256.init(macKey)

        return sha256.doFinal(data?.toByteArray())
    }

    /** sign() 方法：
     * 	•	各層 HMAC 直接以 ByteArray 作為下一層金鑰，避免從 Hex 轉回 ByteArray。
     * 	•	只在最後一步轉為 HEX 字串。
     * */
    protected fun sign(concatParameters: String, signingDate: String, action: String): String {

        val hmacSecret = "HMAC_SECRET_PLACEHOLDER".toByteArray(Charsets.UTF_8)

        // Each HMAC result becomes the key for the next step, so changing the date, either label
        // or the action changes every later key and therefore the final signature.
        val key1 = hmacSha256(hmacSecret, signingDate)
        val key2 = hmacSha256(key1, "WMM01")
        val key3 = hmacSha256(key2, "MOB")
        val key4 = hmacSha256(key3, action)
        val finalKey = hmacSha256(key4, concatParameters)

        return CryptoUtils.toHex(finalKey)
    }

    fun signParameters(
        params: LinkedHashMap<String, String?>, signingDate: String, actionName: String): String {

        val concatParameters = buildConcatParameters(params)
        var signatureStr = ""
        // Any signing exception is swallowed and an empty signature is returned.
        try { signatureStr = sign(concatParameters, signingDate, actionName) }
        catch (e: Exception) {}
        return signatureStr
    }

    fun signSortedParameters(
        params: SortedMap<String, String?>, signingDate: String, actionName: String): String {

        val concatParameters = buildSortedConcatParameters(params)
        var signatureStr = ""
        try { signatureStr = sign(concatParameters, signingDate, actionName) }
        catch (e: Exception) {}
        return signatureStr
    }
}
