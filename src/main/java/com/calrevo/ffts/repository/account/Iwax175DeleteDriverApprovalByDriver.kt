/*
 * Signs the driver's deletion of an approval under the iwax175 label. Like the detail delete, it
 * sends the signature, sorted map and timestamp through the account service rather than the API
 * service.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.iwax175_delete_driver_approval_by_driver(req : RejectDriverApprovalRequestReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    for (field in RejectDriverApprovalRequestReq::class.java.declaredFields) {
        field.isAccessible = true
        // toString gives each value's string form for signing, and a null property becomes a null
        // map value rather than the text "null".
        fields[field.name] = field.get(req)?.toString()
    }
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax175_delete_driver_approval_by_driver")
    AccountApprovalRepository.getAccountService(this).iwax175_delete_driver_approval_by_driver(signature.signature, map, signature.timestamp)
}
