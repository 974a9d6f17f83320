/*
 * Builds the V2 pending account approval list call without running it. Each invocation loads the
 * account id from AccountConfig and asks the session cipher for a key-exchange payload. It
 * flattens the resulting CommonRequest into a key-sorted map, signs it under the iwax026 operation
 * name, and returns a Retrofit Call carrying signature, timestamp and map.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.RetrievePendingAccountApprovalListResp
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

internal class RetrievePendingAccountApprovalListV2Call(
    private val sessionCipher: SessionCipher,
    private val repository: AccountApprovalRepository
) : () -> Call<RetrievePendingAccountApprovalListResp> {
    override fun invoke(): Call<RetrievePendingAccountApprovalListResp> {
        val config: AccountConfig? = AccountConfig.load(MainApplication.application)
        // Without a stored config the request goes out with an empty account id.
        val account_id: String = config?.account_id ?: ""
        val session_data = sessionCipher.buildKeyExchangePayload()

        val request = CommonRequest(account_id, session_data)

        // Collect the request's fields by name into a sorted map for signing
        val map: MutableMap<String, String?> = LinkedHashMap()
        val declaredFields = CommonRequest::class.java.declaredFields
        for (field in declaredFields) {
            // Making the field accessible lets reflection read private backing fields. Each value
            // is stored via toString, and a null value stays null.
            field.isAccessible = true
            val value = field.get(request)
            map[field.name] = value?.toString()
        }
        val sortedMap = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap,
            "iwax026_retrieve_pending_account_approval_list"
        )
        return repository.accountService.iwax026_retrieve_pending_account_approval_list_v2(
            header.signature,
            header.timestamp,
            sortedMap
        )
    }
}
