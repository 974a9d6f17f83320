/*
 * Builds signed request header values. It stamps the current local time, passes it with the
 * parameters and action name to RequestSigner, and returns the uppercased signature together with
 * that same timestamp, so the receiver can check the signature against it.
 */
package com.calrevo.ffts.utils.encryption

import app.log.Logger
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.SortedMap

internal class SecureHeaderFactory {

    fun createHeaderFromMap(
        sortedParams: LinkedHashMap<String, String?>,
        actionName: String
    ): SecureHeaderData {

        // An empty action name skips signing entirely and returns an empty signature and
        // timestamp.
        if (actionName.isEmpty())
            return SecureHeaderData("", "")

        // 1. 取得當前時間（格式: yyyy-MM-ddTHH:mm:ss）
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        // Uses local time with second precision and no zone offset; this exact string is both
        // signed and returned.
        val nowDateTime = formatter.format(ZonedDateTime.now())
        Logger.root.info("prepareHeaderInfo(), nowDateTime: $nowDateTime")

        //2. 計算 HMAC-SHA256 簽名（Hex）
        val signature =
            RequestSigner().signParameters(
                sortedParams, nowDateTime, actionName)

        return SecureHeaderData(
            signature = signature.uppercase(Locale.ENGLISH),
            timestamp = nowDateTime)
    }

    fun createHeaderFromSortedMap(
        sortedParams: SortedMap<String, String?>,
        actionName: String
    ): SecureHeaderData {

        // The sorted-map variant follows the same steps, differing only in how the signer orders
        // the parameters.
        if (actionName.isEmpty())
            return SecureHeaderData("", "")

        // 1. 取得當前時間（格式: yyyy-MM-ddTHH:mm:ss）
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val nowDateTime = formatter.format(ZonedDateTime.now())
        Logger.root.info("prepareHeaderInfo(), nowDateTime: $nowDateTime")

        //2. 計算 HMAC-SHA256 簽名（Hex）
        val signature =
            RequestSigner().signSortedParameters(
                sortedParams, nowDateTime, actionName)

        return SecureHeaderData(
            signature = signature.uppercase(Locale.ENGLISH),
            timestamp = nowDateTime
        )
    }
}
