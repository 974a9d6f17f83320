/*
 * Links an account by sending an id and password, each encrypted with the caller's SessionCipher,
 * together with the stored account_id and that cipher's key-exchange payload. The request body is
 * read back by reflection into a map, sorted by key, and handed with an endpoint label to
 * SecureHeaderFactory, whose signature and timestamp are sent beside the body.
 */
package com.calrevo.ffts.repository.promotion

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.promotion.LinkWithCalrevoAccountRequest
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.annotations.SerializedName

class CalrevoAccountLoginRepository(private val apiService: ApiService) {

    /**
     * One sessionCipher builds the payload and encrypts both credentials; if no AccountConfig is
     * stored, account_id is sent as an empty string.
     */
    fun linkCalrevoAccount(
        sessionCipher: SessionCipher,
        id: String,
        password: String
    ) = performAfterLoginGetOperation(networkCall = {
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val ak = sessionCipher.buildKeyExchangePayload()
        val id_encrypt = sessionCipher.encryptSafe(id)
        val password_encrypt = sessionCipher.encryptSafe(password)

        val body = LinkWithCalrevoAccountRequest(
            account_id,
            ak,
            id_encrypt, password_encrypt
        )

        // Field values keyed by their @SerializedName (or the field name), sorted for signing
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in LinkWithCalrevoAccountRequest::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(body)
            // Keys take the @SerializedName value when present, so the signed names match the
            // annotated ones rather than the Kotlin field names.
            val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
            // Null field values stay in the map as null entries instead of being dropped.
            fieldMap[key] = value?.toString()
        }
        val sortedMap = fieldMap.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(sortedMap,"ewax903_link_with_calrevo_account")

        // 呼叫 API
        apiService.linkWithCalrevoAccount(
            header.signature,
            header.timestamp,
            body
        )

    }, getCallResult = { result ->
    })
}
