/*
 * Fetches the statement list and a statement's detail through PaymentService, under
 * AuthenticationLevel.L2_AccessToken. Each method reads the request object's declared fields by
 * reflection into a key-sorted map. It gets a signature and timestamp for that map from a new
 * SecureHeaderFactory, then calls the service with the signature, the timestamp and the map.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.statement.RetrieveStatementDetailReq
import com.calrevo.ffts.model.remote.statement.RetrieveStatementReq
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

class StatementRepository(private val service: PaymentService) {

    fun retrieveStatementList(request: RetrieveStatementReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Field name to string value of every declared field, sorted by name
        val map = LinkedHashMap<String, String?>()
        for (field in RetrieveStatementReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            map[field.name] = value?.toString()
        }
        val body = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = body,
            actionName = "iwax060_retrieve_statement_list"
        )
        // Signature and timestamp are passed by position, ahead of the map. In the map, null
        // values become empty strings, so a null field is sent as "" while set values are
        // unchanged.
        service.iwax060_retrieve_statement_list(
            header.signature,
            header.timestamp,
            body.mapValues { it.value.orEmpty() }.toSortedMap()
        )
    })

    fun retrieveStatementDetail(request: RetrieveStatementDetailReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // Field name to string value of every declared field, sorted by name
        val map = LinkedHashMap<String, String?>()
        for (field in RetrieveStatementDetailReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            map[field.name] = value?.toString()
        }
        // The header below is derived from this map, whose null values are still null at this
        // point.
        val body = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams = body,
            actionName = "iwax061_retrieve_statement_detail"
        )
        // mapValues keeps the key order, and toSortedMap sorts again by key so the service
        // receives a SortedMap.
        service.iwax061_retrieve_statement_detail(
            header.signature,
            header.timestamp,
            body.mapValues { it.value.orEmpty() }.toSortedMap()
        )
    })
}
