/*
 * Signs a request to delete a driver approval detail and sends it through the account service,
 * passing the signature, the sorted field map and the timestamp in that order.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.account.approval.DeleteDriverApprovalDetailReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.deleteDriverApprovalDetail(req : DeleteDriverApprovalDetailReq) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    // getDeclaredFields lists only this class's own fields, not inherited ones, and returns them
    // in no set order, so the map is sorted below.
    for (field in DeleteDriverApprovalDetailReq::class.java.declaredFields) {
        field.isAccessible = true
        fields[field.name] = field.get(req)?.toString()
    }
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax095_delete_driver_approval_detail")
    AccountApprovalRepository.getAccountService(this).deleteDriverApprovalDetail(signature.signature, map, signature.timestamp)
}
