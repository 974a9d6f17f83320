/*
 * Produces, on each invoke, an unexecuted Retrofit call for the detail of the one driver approval
 * named by approvalId. Unlike the account list call, which receives its SessionCipher, it creates
 * its own to build the key exchange payload. It then puts the stored account id, that payload and
 * the approval id into the request, and signs a name-sorted map of the request's declared fields.
 */
package com.calrevo.ffts.repository.account

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.approval.RetrieveDriverApprovalDetailReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger
import retrofit2.Call

/**
 * Builds the signed retrieve-driver-approval-detail call.
 */
class RetrieveDriverApprovalDetailCall(
    private val approvalId: String,
    private val repository: AccountApprovalRepository
) : () -> Call<*> {

    override fun invoke(): Call<*> {
        val sessionCipher = SessionCipher()

        val accountConfig = AccountConfig.load(MainApplication.application)
        val accountId = accountConfig?.account_id ?: ""
        val keyExchangeB64 = sessionCipher.buildKeyExchangePayload()

        val request = RetrieveDriverApprovalDetailReq(
            accountId,
            keyExchangeB64,
            try { approvalId } catch (e: Exception) { Logger.error(e); "" }
        )

        // Collect every declared field of the request as a string value
        val map = LinkedHashMap<String, String?>()
        for (field in RetrieveDriverApprovalDetailReq::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(request)?.toString()
        }
        val requestMap = map.toSortedMap()

        val headerToken = SecureHeaderFactory().createHeaderFromSortedMap(
            requestMap,
            "iwax033_retrieve_detail_of_driver_approval"
        )

        // Here the map sits between signature and timestamp, while the list calls pass it last, so
        // the argument order has to follow this service method's parameters.
        return repository.accountService.retrieveDriverApprovalDetail(
            headerToken.signature,
            requestMap,
            headerToken.timestamp
        )
    }
}
