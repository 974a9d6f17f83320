/*
 * Fetches a toast message and marks one as read through ApiService. Each call makes a
 * SessionCipher and puts its key-exchange payload into the request. It then reads the request's
 * declared fields by name into a sorted string map and passes that map, with an operation tag, to
 * SecureHeaderFactory. The header's signature and timestamp are sent along with the request
 * object. Fetching runs through DataSilentAccessStrategy.performBaseGetOperation at
 * AuthenticationLevel.L3_SessionAccessToken and uses the caller's account id. Marking as read runs
 * through performAfterLoginGetOperation, reads the account id from AccountConfig, and ignores the
 * response.
 */
package com.calrevo.ffts.repository.toast

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.toast.GetToastMessageReq
import com.calrevo.ffts.model.remote.toast.GetToastMessageResp
import com.calrevo.ffts.model.remote.toast.MarkToastMessageAsReadReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Only the ApiService is kept, and each call creates its own SessionCipher and
 * SecureHeaderFactory, so no state carries over between calls.
 */
class ToastRepository(private val service: ApiService) {

    fun retrieveToastMessage(
        eventCode: String?,
        accountId: String?
    ): GetToastMessageResp? {
        // One cipher per call, but its payload is only built inside networkCall, when the strategy
        // runs that lambda.
        val sessionCipher = SessionCipher()
        // The nullable cast lets a null result through, while a result of any other type throws
        // ClassCastException.
        return DataSilentAccessStrategy.performBaseGetOperation(
            AuthenticationLevel.L3_SessionAccessToken,
            networkCall = {

                val request = GetToastMessageReq(
                    ak = sessionCipher.buildKeyExchangePayload(),
                    toast_msg_id = eventCode,
                    account_id = accountId
                )
                // request fields by field name, sorted, used for signing
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in GetToastMessageReq::class.java.declaredFields) {
                    // Keys here are plain field names, not @SerializedName values, so the header
                    // input follows Kotlin field names even if the JSON names differ.
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val sortedMap = fieldMap.toSortedMap()
                val header = SecureHeaderFactory().createHeaderFromSortedMap(
                    sortedMap, "iwax201_get_toast_message"
                )
                service.iwax201_get_toast_message(
                    header.signature,
                    header.timestamp,
                    request
                )
            }, { resp ->
                resp
            }
        ) as GetToastMessageResp?
    }

    /**
     * Returns the result of performAfterLoginGetOperation. The server response itself is ignored.
     */
    fun setToastMessageAsRead(
        toastMessageId: String?
    ) = SessionCipher().let { sessionCipher ->
        performAfterLoginGetOperation({
            // The key payload is built inside the lambda, so it is only created when
            // performAfterLoginGetOperation runs the call.
            val sessionKey = sessionCipher.buildKeyExchangePayload()
            // If no account config is saved, the request carries an empty account id rather than
            // failing.
            val accIdStr = AccountConfig.load(MainApplication.application)?.account_id ?: ""

            // The arguments are positional: session key, message id, then account id.
            val request = MarkToastMessageAsReadReq(
                sessionKey,
                toastMessageId,
                accIdStr
            )
            // request fields by field name, sorted, used for signing
            val fieldMap = LinkedHashMap<String, String?>()
            for (field in MarkToastMessageAsReadReq::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                fieldMap[field.name] = value?.toString()
            }
            // Sorting makes the header input independent of declaredFields order, which Java
            // reflection does not guarantee.
            val sortedMap = fieldMap.toSortedMap()
            val header = SecureHeaderFactory().createHeaderFromSortedMap(
                sortedMap, "iwax202_mark_toast_message_as_read"
            )
            // The header comes from this same request instance, so the signed values match what is
            // sent.
            service.iwax202_mark_toast_message_as_read(
                header.signature,
                header.timestamp,
                request
            )
        }, {
            // the response needs no handling
        })
    }
}
