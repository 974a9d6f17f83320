/*
 * Follows the same flow as the rejection call, but under the iwax159 accept label. It reflects
 * DriverPairingResponseReq into a sorted map, signs it, and sends the request object with the
 * signature and timestamp.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.iwax159_accept_driver_approval_request_by_driver(req : DriverPairingResponseReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    for (field in DriverPairingResponseReq::class.java.declaredFields) {
        field.isAccessible = true
        fields[field.name] = field.get(req)?.toString()
    }
    val map = fields.toSortedMap()
    // A new SecureHeaderFactory is created on each call, and this one result supplies both header
    // values passed below.
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax159_accept_driver_approval_request_by_driver")
    AccountApprovalRepository.getApiService(this).iwax159_accept_driver_approval_request_by_driver(signature.signature, signature.timestamp, req)
}
