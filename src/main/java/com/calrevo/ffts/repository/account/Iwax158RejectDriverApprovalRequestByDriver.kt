/*
 * Signs a driver's rejection of an approval request and sends it through the API service. The
 * sorted map is used only to build the signature, while the request object itself goes out as the
 * payload.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.iwax158_reject_driver_approval_request_by_driver(req : DriverPairingResponseReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    for (field in DriverPairingResponseReq::class.java.declaredFields) {
        field.isAccessible = true
        fields[field.name] = field.get(req)?.toString()
    }
    // Sorting fixes the key order that is signed, since getDeclaredFields guarantees no particular
    // order.
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax158_reject_driver_approval_request_by_driver")
    AccountApprovalRepository.getApiService(this).iwax158_reject_driver_approval_request_by_driver(signature.signature, signature.timestamp, req)
}
