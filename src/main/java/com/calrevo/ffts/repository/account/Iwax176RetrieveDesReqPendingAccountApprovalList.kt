package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

/**
 * Extension function for iwax176_retrieve_des_req_pending_account_approval_list
 */
suspend fun AccountApprovalRepository.iwax176_retrieve_des_req_pending_account_approval_list(request: CommonRequest): Any {
    // Collect every declared field of the request as a string value
    val map = LinkedHashMap<String, String?>()
    for (field in CommonRequest::class.java.declaredFields) {
        // Needed to read private backing fields; without it get throws IllegalAccessException.
        field.isAccessible = true
        // Null fields stay null in the map instead of becoming the text "null".
        map[field.name] = field.get(request)?.toString()
    }
    // JVM declaredFields order is not guaranteed, so the map is sorted by field name to give the
    // header factory the same key order each time.
    val requestMap = map.toSortedMap()
    // Add the header to the request
    val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
        requestMap,
        "iwax176_retrieve_des_req_pending_account_approval_list"
    )
    return apiServiceOther.iwax176_retrieve_des_req_pending_account_approval_list(
        headerToken.signature,
        headerToken.timestamp,
        request
    )
}
