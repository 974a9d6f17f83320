/*
 * Produces, on each invoke, an unexecuted Retrofit call that fetches the account approval list.
 * The request pairs the stored account id with a key exchange payload from the SessionCipher
 * handed in by the caller. Its declared fields are copied by reflection into a map sorted by field
 * name, and that map is signed under the operation name and sent after the signature and
 * timestamp.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

/**
 * Builds the signed retrieve-account-approval-list call.
 */
class RetrieveAccountApprovedListV2Call(
    private val sessionCipher: SessionCipher,
    private val repository: AccountApprovalRepository
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        // Gather account_id and key exchange payload
        val accountConfig = AccountConfig.load(MainApplication.application)
        // With no saved AccountConfig the call is still built, carrying an empty account id.
        val accountId = accountConfig?.account_id ?: ""
        val keyExchangeB64 = sessionCipher.buildKeyExchangePayload()

        val request = CommonRequest(
            accountId,
            keyExchangeB64
        )

        // Collect every declared field of the request as a string value
        val map = LinkedHashMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(request)?.toString()
        }
        val requestMap = map.toSortedMap()

        val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
            requestMap,
            "iwax027_retrieve_account_approval_list"
        )

        return repository.pairingService.iwax027_retrieve_account_approval_listV2(
            headerToken.signature,
            headerToken.timestamp,
            requestMap
        )
    }
}
