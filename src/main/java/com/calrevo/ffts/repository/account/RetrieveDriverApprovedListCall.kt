/*
 * Produces, on each invoke, an unexecuted Retrofit call for the driver approval list from a
 * CommonRequest that the caller supplies, so no account lookup or key exchange happens here. The
 * request's declared fields are read by reflection into a map sorted by field name; that map is
 * signed and then sent last, after the signature and timestamp.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import retrofit2.Call

/**
 * Builds the signed retrieve-driver-approval-list call.
 */
class RetrieveDriverApprovedListCall(
    private val commonRequest: CommonRequest,
    private val repository: AccountApprovalRepository
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        // Collect every declared field of the request as a string value
        val map = LinkedHashMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(commonRequest)?.toString()
        }
        val requestMap = map.toSortedMap()

        val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
            requestMap,
            "iwax032_retrieve_driver_approval_list"
        )

        return repository.accountService.retrieveDriverApprovedList(
            headerToken.signature,
            headerToken.timestamp,
            requestMap
        )
    }
}
