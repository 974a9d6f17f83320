/*
 * Builds a signed request to add a designated driver under the iwax164 label, then posts the
 * request object itself with the signature and timestamp through the API service.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedDriverAddDriverReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.designated_driver_add_driver(req : DesignatedDriverAddDriverReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    for (field in DesignatedDriverAddDriverReq::class.java.declaredFields) {
        field.isAccessible = true
        // A null property is stored as a null value rather than dropped, so every declared field
        // still appears as a key in the signed map.
        fields[field.name] = field.get(req)?.toString()
    }
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax164_driver_approval_request")
    AccountApprovalRepository.getApiService(this).iwax164_driver_approval_request(signature.signature, signature.timestamp, req)
}
