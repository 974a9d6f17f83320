/*
 * Builds the V2 pending driver approval list call without running it. Each invocation reads every
 * declared field of the given CommonRequest by reflection into a map, signs the map with
 * SecureHeaderFactory under the iwax031 operation name, and hands signature, timestamp and map to
 * the service.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import retrofit2.Call

internal class RetrieveDriverPendingListCall (
    private val request: CommonRequest,
    private val repository: AccountApprovalRepository,
) : () -> Call<RetrievePendingDriverApprovedListResp> {
    override fun invoke(): Call<RetrievePendingDriverApprovedListResp> {
        // Collect the request's fields by name into a sorted map for signing
        val map: MutableMap<String, String?> = LinkedHashMap()
        val declaredFields = CommonRequest::class.java.declaredFields
        for (field in declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            // Null field values stay as null entries rather than being dropped.
            map[field.name] = value?.toString()
        }
        // Sorting by field name gives a fixed key order, and this same sorted map is both signed
        // and sent, so the two cannot differ.
        val sortedMap = map.toSortedMap()
        val header = SecureHeaderFactory()
            .createHeaderFromSortedMap(sortedMap, "iwax031_retrieve_pending_driver_approval_list")
        return repository.accountService.iwax031_retrieve_pending_driver_approval_listV2(
            header.signature,
            header.timestamp,
            sortedMap
        )
    }
}
