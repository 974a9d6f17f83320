/*
 * Sends an account request to the payment service through performGetOperation at the
 * L2_AccessToken level and returns that operation. The request holds the stored account id and a
 * key-exchange payload, is flattened by reflection into a name-sorted map, and that same map is
 * used to build the signature headers and sent as the parameters.
 */
package com.calrevo.ffts.repository.payalltoll

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import java.util.SortedMap
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class PayAllTollRepository constructor(
    private val apiService: PaymentService
) {

    fun retrieveAllTransactionList(sessionCipher: SessionCipher) =
        performGetOperation(AuthenticationLevel.L2_AccessToken, {
            val accountConfig = AccountConfig.load(MainApplication.application)
            // With no saved account config, the request carries an empty account id.
            val accountId = accountConfig?.account_id ?: ""
            val request = CommonRequest(
                accountId,
                sessionCipher.buildKeyExchangePayload()
            )
            // Collect the request's fields by reflection into a map sorted by field name
            val fieldMap = LinkedHashMap<String, String?>()
            // Every declared field of CommonRequest is sent, so a field added to that class
            // becomes a parameter too.
            for (field in CommonRequest::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                // Null field values stay as null entries.
                fieldMap[field.name] = value?.toString()
            }
            // Sorting by name gives the header factory and the service call the same key order.
            val params = fieldMap.toSortedMap()
            val encryptHeaders = SecureHeaderFactory().createHeaderFromSortedMap(
                params,
                "iwax193_payall_outstanding_confirmation_decimal",
            )
            apiService.iwax193_payall_outstanding_confirmation_decimal(
                encryptHeaders.signature,
                encryptHeaders.timestamp,
                params as SortedMap<String, String>,
            )
        })
}
