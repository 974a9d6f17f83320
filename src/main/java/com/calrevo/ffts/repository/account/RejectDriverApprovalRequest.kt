package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

/**
 * Extension function for rejectDriverApprovalRequest
 */
suspend fun AccountApprovalRepository.rejectDriverApprovalRequest(request: RejectDriverApprovalRequestReq): Response<BaseResponse> {
    // Collect every declared field of the request as a string value
    val map = LinkedHashMap<String, String?>()
    for (field in RejectDriverApprovalRequestReq::class.java.declaredFields) {
        field.isAccessible = true
        // Safe call keeps null fields as null rather than the string "null".
        map[field.name] = field.get(request)?.toString()
    }
    // Keys are sorted by field name because declaredFields order is unspecified, and the map
    // signed here is the one sent below.
    val requestMap = map.toSortedMap()
    // Add the header to the request
    val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
        requestMap,
        "iwax035_reject_driver_approval_request"
    )
    return accountService.rejectDriverApprovalRequest(
        headerToken.signature,
        requestMap,
        headerToken.timestamp
    )
}
