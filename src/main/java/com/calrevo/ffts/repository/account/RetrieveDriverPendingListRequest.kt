/*
 * Suspending extension on AccountApprovalRepository that sends the non-V2 pending driver approval
 * list request and returns the Retrofit Response. It builds a CommonRequest from the stored
 * account id and a key-exchange payload from the session cipher. It then flattens the request's
 * fields into a key-sorted map, signs that map and sends signature, timestamp and map together.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

internal suspend fun AccountApprovalRepository.retrieveDriverPendingListRequest(
    sessionCipher: SessionCipher,
):retrofit2.Response<RetrievePendingDriverApprovedListResp> {
    val config: AccountConfig? = AccountConfig.load(MainApplication.application)
    // A missing config gives an empty account id instead of an error, so the request is still
    // signed and sent.
    val account_id: String = config?.account_id ?: ""
    val session_data = sessionCipher.buildKeyExchangePayload()

    val request = CommonRequest(account_id,session_data)

    // Collect the request's fields by name into a sorted map for signing
    val map: MutableMap<String, String?> = LinkedHashMap()
    val declaredFields = CommonRequest::class.java.declaredFields
    for (field in declaredFields) {
        field.isAccessible = true
        val value = field.get(request)
        map[field.name] = value?.toString()
    }
    val sortedMap = map.toSortedMap()

    val header = SecureHeaderFactory()
        .createHeaderFromSortedMap(sortedMap, "iwax031_retrieve_pending_driver_approval_list")

    return accountService.iwax031_retrieve_pending_driver_approval_list(
        header.signature,
        header.timestamp,
        sortedMap
    )

}
