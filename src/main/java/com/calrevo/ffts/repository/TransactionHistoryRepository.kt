/*
 * Fetches the transaction history for the stored account by putting the account id and a
 * key-exchange payload in a request map. It signs that map with SecureHeaderFactory and hands the
 * API call to performAfterLoginGetOperation.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class TransactionHistoryRepository(private val apiService: ApiService) {

    fun retrieveTransactionHistory() = run {
        // A new SessionCipher is made on each call, and the lambda captures it to build the ak
        // value.
        val sessionCipher = SessionCipher()
        performAfterLoginGetOperation({
            val parameters: MutableMap<String, String> = mutableMapOf()
            val accountConfig = AccountConfig.load(MainApplication.application)
            // When no AccountConfig is stored, an empty account_id is still sent.
            val account_id = accountConfig?.account_id ?: ""
            parameters["account_id"] = account_id
            parameters["ak"] = sessionCipher.buildKeyExchangePayload()
            val parameter: Map<String, String> = parameters.toMap()
            // The same map instance is signed and sent
            val parameterMap = LinkedHashMap(parameter)

            val header = SecureHeaderFactory()
                .createHeaderFromMap(parameterMap,
                    "awax360_get_dsva_transaction_history")
            return@performAfterLoginGetOperation apiService.awax360_get_dsva_transaction_history(
                header.signature,
                header.timestamp,
                parameterMap
            )
        })
    }

}
