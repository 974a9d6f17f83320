/*
 * Fetches the driver card list for the saved account. It builds a CommonRequest from the stored
 * account id and a key-exchange payload, flattens its fields by reflection into a map sorted by
 * name, signs that map, and posts it through DataSilentAccessStrategy.getWithSessionToken. The
 * driver_cards field of the response is a JSON array string, which getCallResult parses into
 * RetrieveDriverCardItem objects. A null or unparsable result falls back to an empty list, so the
 * method never returns null.
 */
package com.calrevo.ffts.repository

import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.driver_card.DriverCardListResp
import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DriverCardRepository(private val apiService: ApiService) {
    /**
     * ###############################################
     * Retrieve Driver Card List (v2)
     * ###############################################
     */
    fun retrieveDriverCardListV2(): ArrayList<RetrieveDriverCardItem> {
        // The cipher is created once per call, outside networkCall, so every run of the lambda
        // shares this cipher's session.
        val session = SessionCipher()
        // If no AccountConfig is saved, an empty account_id is sent rather than failing. The
        // result of the strategy is cast and defaults to an empty list when it is null.
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val appContext = MainApplication.application
                val acctConfig = AccountConfig.load(appContext)
                val accountId = acctConfig?.account_id ?: ""
                val keyExchangePayload = session.buildKeyExchangePayload()

                // ----------------------------------------------
                // Step 1: Common Request Creation
                // ----------------------------------------------
                val commDataModel = CommonRequest(
                    account_id = accountId,
                    ak = keyExchangePayload
                )

                // ----------------------------------------------
                // Step 3: Assemble HTTP Body (postBody)
                // ----------------------------------------------
                // Collect every declared field as a name -> string value pair, sorted by name
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(commDataModel)
                    // After sorting, account_id comes before ak because 'c' sorts before 'k'. The
                    // endpoint name is signed together with this map, and the same map is then
                    // sent as the body.
                    fieldMap[field.name] = value?.toString()
                }
                val dataMap = fieldMap.toSortedMap()
                // ----------------------------------------------
                // Step 5: Sign Request
                // ----------------------------------------------
                val factory = SecureHeaderFactory()
                val headerInfo = factory.createHeaderFromSortedMap(dataMap, "iwax108_retrieve_driver_card_list")

                apiService.iwax108_retrieve_driver_card_list(headerInfo.signature, headerInfo.timestamp, dataMap)

            },
            getCallResult = { result ->
                val response = result as DriverCardListResp?
                try {
                    // A null driver_cards value is parsed as "[]", which gives an empty list. A
                    // blank string makes Gson return null, and the !! then throws, which the catch
                    // below handles.
                    Gson().fromJson<ArrayList<RetrieveDriverCardItem>>(
                        response?.driver_cards ?: "[]",
                        object : TypeToken<ArrayList<RetrieveDriverCardItem>>() {}.type
                    )!!
                } catch (e: Exception) {
                    Logger.error(e)
                    // Malformed JSON or a failed !! check produces an empty list instead of an
                    // error.
                    ArrayList()
                }
            }
        ) as ArrayList<RetrieveDriverCardItem>? ?: ArrayList()
    }
}
