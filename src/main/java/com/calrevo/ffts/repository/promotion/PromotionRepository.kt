/*
 * Builds and sends signed promotion requests for the logged-in account: creating an inactive DSVA
 * account, joining an event, checking a special event and cloning an auto-payment token into
 * top-up. Each method loads the stored account id and creates a fresh SessionCipher for the
 * key-exchange value and for encrypting personal fields. It then reflects over the request class's
 * declared fields to build a key-sorted map, which SecureHeaderFactory turns into a signature and
 * timestamp under a per-endpoint action name. Four methods run through
 * performAfterLoginGetOperation and discard the response; getSpecialEvent goes through
 * DataSilentAccessStrategy and returns it.
 */
package com.calrevo.ffts.repository.promotion

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.promotion.CloneAutoPaymentToTopUpRequest
import com.calrevo.ffts.model.remote.promotion.CreateInactiveDSVAAccountRequest
import com.calrevo.ffts.model.remote.promotion.JoinPromotionRequest
import com.calrevo.ffts.model.remote.promotion.SpecialEventRequest
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.model.remote.promotion.SpecialEventResponse
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.annotations.SerializedName

/**
 * Holds no state besides apiService; the cipher, header factory and account lookup are all created
 * anew inside each call's networkCall lambda.
 */
class PromotionRepository(private val apiService: ApiService) {

    /**
     * If no AccountConfig is stored, account_id goes out as an empty string rather than failing.
     * Unlike the other methods, the fields here are encrypted before buildKeyExchangePayload is
     * called on the same cipher instance.
     */
    fun createInactiveDSVAAccount(name: String, idNo: String, companyRegNo: String) = performAfterLoginGetOperation(
        networkCall = {
            val cipher = SessionCipher()
            
            // 對敏感資料進行加密處理
            val encryptedIcNumber = if (idNo.isNotBlank()) {
                // A blank idNo is sent as an empty string, not encrypted, so both "  " and ""
                // become "". The name below is always encrypted, even when blank.
                cipher.encryptSafe(idNo)
            } else {
                ""
            }
            val encryptedRegistrationNumber = if (companyRegNo.isNotBlank()) {
                // companyRegNo follows the same rule, so a caller with no registration number
                // still signs and sends the field, only empty.
                cipher.encryptSafe(companyRegNo)
            } else {
                ""
            }
            
            val requestData = AccountConfig.load(MainApplication.application)
            val requestAccountId = requestData?.account_id ?: ""
            
            // 建立密鑰交換 payload
            val key = cipher.buildKeyExchangePayload()
            
            val encryptedName = cipher.encryptSafe(name)

            val request = CreateInactiveDSVAAccountRequest(
                accountId = requestAccountId,
                ak = key,
                name = encryptedName,
                idNo = encryptedIcNumber,
                companyRegNo = encryptedRegistrationNumber
            )

            // 以 @SerializedName 的名稱（沒有則用欄位名稱）為鍵，排序後用於簽名
            val fieldValues = LinkedHashMap<String, String?>()
            for (field in CreateInactiveDSVAAccountRequest::class.java.declaredFields) {
                // Kotlin compiles properties to private backing fields, so without isAccessible
                // the get below would throw IllegalAccessException.
                field.isAccessible = true
                // Reads from the very request object later passed to apiService, so the signed
                // values come from the body that is sent.
                val value = field.get(request)
                // For example, a field annotated @SerializedName("account_id") is keyed
                // account_id, while a field with no annotation keeps its Kotlin property name.
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                // A null field is kept as a key with a null value rather than skipped. How that is
                // signed is left to createHeaderFromSortedMap.
                fieldValues[fieldName] = value?.toString()
            }
            val rawData = fieldValues.toSortedMap()
            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(rawData, "ewax904_create_inactive_dsva_account")

            apiService.createInactiveDSVAAccount(
                secureHeader.signature, secureHeader.timestamp, request
            )
        },
        getCallResult = { }
    )

    /**
     * event_id is fixed at "1" and phone_number is encrypted before signing.
     */
    fun joinPromotion(phoneNumber: String) = performAfterLoginGetOperation(
        networkCall = {
            val cipher = SessionCipher()

            val requestData = AccountConfig.load(MainApplication.application)
            val requestAccountId = requestData?.account_id ?: ""

            // 建立密鑰交換 payload
            val key = cipher.buildKeyExchangePayload()

            val requestPhone = cipher.encryptSafe(phoneNumber)

            val request = JoinPromotionRequest(
                accountId = requestAccountId,
                ak = key,
                eventId = "1",
                phoneNumber = requestPhone
            )

            // 以 @SerializedName 的名稱（沒有則用欄位名稱）為鍵，排序後用於簽名
            val fieldValues = LinkedHashMap<String, String?>()
            for (field in JoinPromotionRequest::class.java.declaredFields) {
                // The JVM does not promise any order for declaredFields, which is why the map is
                // re-sorted with toSortedMap before signing instead of relying on LinkedHashMap
                // insertion order.
                field.isAccessible = true
                val value = field.get(request)
                // If two fields resolved to the same key, the later one would overwrite the
                // earlier one in the map, and only one value would be signed.
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                // toSortedMap uses natural String order, so keys ak and account_id would sort as
                // account_id, then ak, since 'c' precedes 'k'.
                fieldValues[fieldName] = value?.toString()
            }
            val rawData = fieldValues.toSortedMap()
            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(rawData, "ewax901_join_event")

            apiService.joinPromotion(
                secureHeader.signature, secureHeader.timestamp, request
            )
        },
        getCallResult = { }
    )

    /**
     * This goes through DataSilentAccessStrategy.getWithSessionToken instead of performAfterLoginGetOperation, and
     * getCallResult passes the response on unchanged. The other calls here discard it with an
     * empty block.
     */
    fun getSpecialEvent(): SpecialEventResponse? = DataSilentAccessStrategy.getWithSessionToken(
        networkCall = {
            val cipher = SessionCipher()
            val requestData = AccountConfig.load(MainApplication.application)
            val requestAccountId = requestData?.account_id ?: ""
            val key = cipher.buildKeyExchangePayload()
            val request = SpecialEventRequest(
                accountId = requestAccountId,
                ak = key,
                eventId = "1"
            )

            // 以 @SerializedName 的名稱（沒有則用欄位名稱）為鍵，排序後用於簽名
            val fieldValues = LinkedHashMap<String, String?>()
            for (field in SpecialEventRequest::class.java.declaredFields) {
                // Same signing scheme as createInactiveDSVAAccount. Changing SpecialEventRequest's
                // fields or names changes what is signed. event_id is fixed at "1".
                field.isAccessible = true
                val value = field.get(request)
                // The key comes from the annotation value when one is present, so renaming an
                // annotated Kotlin property alone leaves the signed key unchanged.
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                fieldValues[fieldName] = value?.toString()
            }
            val rawData = fieldValues.toSortedMap()
            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(rawData, "ewax900_check_special_event")

            apiService.getSpecialEvent(
                secureHeader.signature, secureHeader.timestamp, request
            )
        },
        getCallResult = { it }
    ) as SpecialEventResponse?

    fun cloneAutoPaymentToTopUp(paymentTokenId: String, phoneNumber: String) = performAfterLoginGetOperation(
        networkCall = {
            val cipher = SessionCipher()

            val requestData = AccountConfig.load(MainApplication.application)
            val requestAccountId = requestData?.account_id ?: ""

            // 建立密鑰交換 payload
            val key = cipher.buildKeyExchangePayload()

            val requestPhoneNumber = cipher.encryptSafe(phoneNumber)

            val request = CloneAutoPaymentToTopUpRequest(
                accountId = requestAccountId,
                ak = key,
                tokenId = paymentTokenId,
                phoneNumber = requestPhoneNumber
            )

            // 以 @SerializedName 的名稱（沒有則用欄位名稱）為鍵，排序後用於簽名
            val fieldValues = LinkedHashMap<String, String?>()
            for (field in CloneAutoPaymentToTopUpRequest::class.java.declaredFields) {
                // tokenId is signed and sent exactly as passed in, without encryption; only
                // phoneNumber is ciphertext in this request.
                field.isAccessible = true
                val value = field.get(request)
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                // The action name ewax902_clone_autopayment_token_to_auto_topup is what separates
                // this signature from the others, and the call goes to cloneAutoPaymentToElmeLin.
                fieldValues[fieldName] = value?.toString()
            }
            val rawData = fieldValues.toSortedMap()
            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(rawData, "ewax902_clone_autopayment_token_to_auto_topup")

            apiService.cloneAutoPaymentToElmeLin(
                secureHeader.signature, secureHeader.timestamp, request
            )
        }, getCallResult = { }
    )

    /**
     * The body is identical to joinPromotion, including event_id "1". Only the signing action
     * name and the endpoint differ, so the two cannot share a signature.
     */
    fun joinPromotionWithCalrevoClub(phoneNumber: String) = performAfterLoginGetOperation(
        networkCall = {
            val cipher = SessionCipher()

            val requestData = AccountConfig.load(MainApplication.application)
            val requestAccountId = requestData?.account_id ?: ""

            // 建立密鑰交換 payload
            val key = cipher.buildKeyExchangePayload()

            val requestPhone = cipher.encryptSafe(phoneNumber)

            val request = JoinPromotionRequest(
                accountId = requestAccountId,
                ak = key,
                eventId = "1",
                phoneNumber = requestPhone
            )

            // 以 @SerializedName 的名稱（沒有則用欄位名稱）為鍵，排序後用於簽名
            val fieldValues = LinkedHashMap<String, String?>()
            for (field in JoinPromotionRequest::class.java.declaredFields) {
                field.isAccessible = true
                val value = field.get(request)
                val fieldName = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
                // This reflects over the same JoinPromotionRequest class as joinPromotion, so any
                // field added to it changes both join calls' signed maps at once.
                fieldValues[fieldName] = value?.toString()
            }
            val rawData = fieldValues.toSortedMap()
            val secureHeader = SecureHeaderFactory().createHeaderFromSortedMap(rawData, "ewax905_join_event_with_calrevo_login")

            apiService.joinPromotionWithCalrevoClub(
                secureHeader.signature, secureHeader.timestamp, request
            )
        },
        getCallResult = { }
    )
}
