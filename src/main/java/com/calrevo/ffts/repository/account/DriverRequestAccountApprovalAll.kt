/*
 * Signs a CommonRequest under the iwax173 label and sends the same sorted map that was signed,
 * with the signature and timestamp, through the API service.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

suspend fun AccountApprovalRepository.driverRequestAccountApprovalAll(request : CommonRequest) = baseDataCall {
    // Flatten the request's fields into a sorted map used for signing
    val fields = LinkedHashMap<String, String?>()
    for (field in CommonRequest::class.java.declaredFields) {
        field.isAccessible = true
        fields[field.name] = field.get(request)?.toString()
    }
    // Keys sort in natural String order, so fields declared as "b" then "a" are signed as "a" then
    // "b", whatever order reflection returned.
    val map = fields.toSortedMap()
    val signature = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax173_retrieve_all_account_approval_list")
    AccountApprovalRepository.getApiService(this).driverRequestAccountApprovalAll(signature.signature, signature.timestamp, map)
}
