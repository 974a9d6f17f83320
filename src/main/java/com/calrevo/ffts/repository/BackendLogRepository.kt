/*
 * Serializes a list of log entries to JSON, encrypts it with a new SessionCipher, and posts it as
 * signed parameters through DataSilentAccessStrategy.getWithAccessToken. The fields of the request
 * model are read by reflection into a map sorted by name. That one map is passed both to
 * SecureHeaderFactory for signing and to the API call as the body, so the signature and the
 * payload cover the same keys in the same order. The response is ignored.
 */
package com.calrevo.ffts.repository

import app.log.Logger
import com.calrevo.ffts.model.local.BackendLogReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson

/**
 * ###############################################
 * Zero-Interaction Backend Log Upload
 * ###############################################
 */
class BackendLogRepository(private val apiService: BeforeLoginService) {
    /**
     * The result is cast to Unit?, and getCallResult produces only Unit, so no response data
     * reaches the caller.
     */
    fun sendLogToBackend(data: ArrayList<*>): Unit? {
        // The SessionCipher is created inside networkCall, so ak and the encrypted data come from
        // the same session on each run of the lambda.
        return DataSilentAccessStrategy.getWithAccessToken(
            networkCall = {
                val session = SessionCipher()
                val endpoint = "awax355"

                // ----------------------------------------------
                // Step 1: "JSONArray Stringify and Encrypt"
                // ----------------------------------------------
                val jsonStringData = try {
                    // If serialization throws, the catch below sends "[]" instead of aborting. An
                    // empty input list also becomes "[]".
                    Gson().toJson(data) ?: "[]"
                } catch (e: Exception) {
                    Logger.error(e)
                    "[]"
                }
                Logger.info("sendLogToBackend(), jsonStringData: $jsonStringData")

                // ----------------------------------------------
                // Step 2: "Data Assembly" (data)
                // ----------------------------------------------
                val requestModel = BackendLogReq(
                    client_id = "WMM01",
                    ak = session.buildKeyExchangePayload(),
                    data = session.encryptSafe(jsonStringData)
                )

                // ----------------------------------------------
                // Step 3: Assemble HTTP Body (postBody)
                // ----------------------------------------------
                // Collect every declared field as a name -> string value pair, sorted by name
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in BackendLogReq::class.java.declaredFields) {
                    // Backing fields of Kotlin properties are private, so they must be made
                    // accessible before reflection can read them.
                    field.isAccessible = true
                    val value = field.get(requestModel)
                    // Null values stay as null entries. Sorting then orders keys alphabetically,
                    // for example ak, client_id, data.
                    fieldMap[field.name] = value?.toString()
                }
                val sortedParams = fieldMap.toSortedMap()
                // ----------------------------------------------
                // Step 5: Sign Request
                // ----------------------------------------------
                val factory = SecureHeaderFactory()
                val headerInfo = factory.createHeaderFromSortedMap(sortedParams, endpoint)

                // ----------------------------------------------
                // Step 6: Dispatch
                // ----------------------------------------------
                apiService.awax355_send_log_to_backend(
                    headerInfo.signature,
                    headerInfo.timestamp,
                    sortedParams
                )
            },
            getCallResult = {},
        ) as Unit?
    }
}
