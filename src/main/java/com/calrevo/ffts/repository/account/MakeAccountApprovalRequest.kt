package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

/**
 * Extension function for makeAccountApprovalRequest
 */
suspend fun AccountApprovalRepository.makeAccountApprovalRequest(request: AccountApprovalRequestReq): Response<BaseResponse> {
    // Collect every declared field of the request as a string value
    val map = LinkedHashMap<String, String?>()
    for (field in AccountApprovalRequestReq::class.java.declaredFields) {
        field.isAccessible = true
        // A null field is kept as a null value, not "null".
        map[field.name] = field.get(request)?.toString()
    }
    // Sorting by field name fixes the key order, since declaredFields order is unspecified; this
    // same sorted map is sent as the request data.
    val requestMap = map.toSortedMap()
    // Add the header to the request
    val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
        requestMap,
        "iwax029_account_approval_request"
    )

    return accountService.makeAccountApprovalRequest(
        headerToken.signature,
        requestMap,
        headerToken.timestamp
    )
}
