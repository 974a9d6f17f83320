/*
 * Builds signed request data for payment calls and passes it to PaymentService or
 * PaymentManagementService. Each public method creates a fresh SessionCipher for the "ak" value.
 * Most methods also load the account id from AccountConfig, using "" when none is saved. The
 * request's fields are turned into a sorted string map, and SecureHeaderFactory produces a
 * signature and timestamp over that map and an operation name. Seven methods run inside
 * performAfterLoginGetOperation. The two that return lists use
 * DataSilentAccessStrategy.getWithSessionToken and parse a JSON list string from the response,
 * falling back to an empty list.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.autopay.DeleteManualPaymentTokenReq
import com.calrevo.ffts.model.remote.payment.rvolumpsum.RVOLumpSumPaymentRequest
import com.calrevo.ffts.model.remote.payment.specialbilling.SpecialBillingPaymentRequest
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentReqv2
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.local.PaymentResultReq
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.model.remote.manual_payment.PaymentAreaMethodData
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveAvailablePaymentArrearMethodReq
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveAvailablePaymentArrearMethodResp
import com.calrevo.ffts.payment.model.remote.manual_payment.RetrieveManualPaymentToken
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService
import com.calrevo.ffts.service.remote.api.payment.PaymentService
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.service.xms.HmsManager
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.GsonProvider
import app.log.Logger
import payment2.UnionPayLauncher
import java.math.BigDecimal
import java.util.SortedMap

class PaymentRepository(
    private val paymentService: PaymentService,
    private val paymentManagementService: PaymentManagementService
) {

    fun getBankNameList() = run {
        val sc = SessionCipher()
        // Both values are computed once, before performAfterLoginGetOperation runs its block.
        val baseParams = linkedMapOf(
            "client_id" to sc.encryptSafe("WMM01"),
            "ak" to sc.buildKeyExchangePayload()
        )

        performAfterLoginGetOperation({
            // Copying the sorted map into a LinkedHashMap keeps the alphabetical key order, "ak"
            // then "client_id", for both the header and the request.
            val sortedParams = LinkedHashMap(baseParams.toSortedMap())
            // This is the only method that signs through createHeaderFromMap; the others use
            // createHeaderFromSortedMap.
            val secureHeaderData = SecureHeaderFactory().createHeaderFromMap(
                sortedParams,
                "awax319_get_bank_name_list"
            )
            paymentService.get_bank_name_list(
                signature = secureHeaderData.signature,
                timestamp = secureHeaderData.timestamp,
                request = sortedParams as LinkedHashMap<String, String>
            )
        })
    }

    fun makePaymentRequest(
        strPaymentMethod: String,
        transactionList: ArrayList<*>,
        save_card: Boolean,
        paymentMethodId: String?,
        tokenId: String?,
        paymentSuccessURL: String,
        amountTotal: BigDecimal
    ) = performAfterLoginGetOperation({
        val sc = SessionCipher()
        val context = MainApplication.application
        // GMS is checked before HMS, so a device that has both reports "android". With no
        // application context the os value is the literal text "null", not a Kotlin null.
        val paymentClient = when {
            context != null && GmsManager.isGmsAvailable() -> "android"
            context != null && HmsManager.isHmsAvailable() -> "huawei"
            else -> "null"
        }
        // This match is exact and case-sensitive. UnionPay gets "app" only when its app is
        // installed, WeChatPay always gets "web_app", and every other method gets "app".
        val paymentPlatform = when (strPaymentMethod) {
            PaymentMethodEnum.WeChatPay.methodName -> "web_app"
            PaymentMethodEnum.UnionPay.methodName -> {
                if (UnionPayLauncher.isUnionPayInstalled()) "app" else "web"
            }
            else -> "app"
        }
        // The save-card flag is compared without regard to case, unlike the channel match above.
        // It yields "true" only for VisaMasterCard with save_card set, and "" in every other case.
        val saveToken =
            if (strPaymentMethod.lowercase() == PaymentMethodEnum.VisaMasterCard.methodName
                    .lowercase() && save_card
            ) "true" else ""

        // A serialization error is logged and does not abort the payment; "[]" is then sent as
        // transaction_id_list.
        val paymentData = try {
            GsonProvider.getGson().toJson(transactionList)
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
        val accountRepo = AccountConfig.load(context)
        // paymentSuccessURL is used as both the failure and the success redirect.
        val data = MakePaymentReqv2(
            account_id = accountRepo?.account_id ?: "",
            ak = sc.buildKeyExchangePayload(),
            amount = amountTotal,
            channel = paymentPlatform,
            os = paymentClient,
            saved_payment_method_id = paymentMethodId,
            payment_method = strPaymentMethod,
            payment_remark = "",
            payment_token = sc.encryptSafe(tokenId),
            redirect_url_link_on_failure = paymentSuccessURL,
            redirect_url_link_on_successful = paymentSuccessURL,
            save_token = saveToken,
            transaction_id_list = paymentData ?: "[]"
        )

        // Request fields are flattened by reflection and sorted for signing
        val fieldMap = LinkedHashMap<String, String?>()
        // Keys here are the plain Kotlin field names, not any @SerializedName value. Each value is
        // stored through toString(), so amount is sent as BigDecimal.toString(), which can use
        // exponent form such as "1E+2". Null fields stay in the map as null entries.
        for (field in MakePaymentReqv2::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(data)
            fieldMap[field.name] = value?.toString()
        }
        val params = fieldMap.toSortedMap()
        val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
            params,
            "iwax090_make_payment_request"
        )
        // The same sorted map is both signed and sent, so the signature and the body cover
        // identical keys and values.
        paymentService.iwax090_make_payment_request(
            signature = secureHeaderData.signature,
            timestamp = secureHeaderData.timestamp,
            makePaymentBody = params as SortedMap<String, String>
        )
    })

    /**
     * Applies the same os, channel and save_token rules as makePaymentRequest. It fixes
     * transactionIdList to "[]" and carries the caller's billing number. It is shared by the
     * special billing and lump sum payments.
     */
    private fun specialBillingRequest(
        strPaymentMethod: String,
        specialBillingNo: String,
        amountTotal: BigDecimal,
        saveCard: Boolean,
        paymentMethodId: String?,
        tokenId: String?,
        paymentSuccessURL: String
    ): SpecialBillingPaymentRequest {
        val sc = SessionCipher()
        val context = MainApplication.application
        val paymentClient = when {
            context != null && GmsManager.isGmsAvailable() -> "android"
            context != null && HmsManager.isHmsAvailable() -> "huawei"
            else -> "null"
        }
        val paymentPlatform = when (strPaymentMethod) {
            PaymentMethodEnum.WeChatPay.methodName -> "web_app"
            PaymentMethodEnum.UnionPay.methodName -> {
                if (UnionPayLauncher.isUnionPayInstalled()) "app" else "web"
            }
            else -> "app"
        }
        val saveToken =
            if (strPaymentMethod.lowercase() == PaymentMethodEnum.VisaMasterCard.methodName.lowercase() && saveCard) "true" else ""

        val accountRepo = AccountConfig.load(MainApplication.application)
        return SpecialBillingPaymentRequest(
            accountId = accountRepo?.account_id ?: "",
            ak = sc.buildKeyExchangePayload(),
            amount = amountTotal,
            channel = paymentPlatform,
            os = paymentClient,
            savedPaymentMethodId = paymentMethodId,
            paymentMethod = strPaymentMethod,
            paymentRemark = "",
            paymentToken = sc.encryptSafe(tokenId),
            redirectUrlLinkOnFailure = paymentSuccessURL,
            redirectUrlLinkOnSuccessful = paymentSuccessURL,
            saveToken = saveToken,
            transactionIdList = "[]",
            specialBillingNo = specialBillingNo
        )
    }

    private fun wireFields(data: Any): SortedMap<String, String?> {
        // Keys follow @SerializedName where present, else the field name
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in data.javaClass.declaredFields) {
            field.isAccessible = true
            val value = field.get(data)
            val key = field.getAnnotation(SerializedName::class.java)?.value ?: field.name
            fieldMap[key] = value?.toString()
        }
        return fieldMap.toSortedMap()
    }

    fun makeSpecialBillingPayment(strPaymentMethod: String, specialBillingNo: String, amountTotal: BigDecimal, saveCard: Boolean,
        paymentMethodId: String?, tokenId: String?, paymentSuccessURL: String) = performAfterLoginGetOperation({
        // The request is built inside the block, so SessionCipher and the account lookup run only
        // when performAfterLoginGetOperation runs it.
        val params = wireFields(specialBillingRequest(strPaymentMethod, specialBillingNo, amountTotal, saveCard, paymentMethodId, tokenId, paymentSuccessURL))
        val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
            params,
            "iwax090d_make_special_payment_request"
        )
        paymentService.makeSpecialBillingPayment(
            signature = secureHeaderData.signature,
            timestamp = secureHeaderData.timestamp,
            makePaymentBody = params as SortedMap<String, String>
        )
    })

    /** A lump sum is paid with a special billing's fields, its own number in lump_sum_no and no transaction ids. */
    fun makeLumpSumPayment(strPaymentMethod: String, lumpSumNo: String, amountTotal: BigDecimal, saveCard: Boolean,
        paymentMethodId: String?, tokenId: String?, paymentSuccessURL: String) = performAfterLoginGetOperation({
        // lumpSumNo stands in as the special billing number. The intermediate's transactionIdList
        // and specialBillingNo are then dropped.
        val data = with(specialBillingRequest(strPaymentMethod, lumpSumNo, amountTotal, saveCard, paymentMethodId, tokenId, paymentSuccessURL)) {
            // Arguments are positional, so their order must match RVOLumpSumPaymentRequest's
            // constructor. toPlainString avoids exponent form: an amount of 1E+2 is sent as "100".
            // A null amount stays null.
            RVOLumpSumPaymentRequest(accountId, ak, amount?.toPlainString(), channel, os, savedPaymentMethodId, paymentMethod, paymentRemark,
                paymentToken, redirectUrlLinkOnFailure, redirectUrlLinkOnSuccessful, saveToken, lumpSumNo)
        }
        val params = wireFields(data)
        val header = SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax213_make_lump_sum_payment_request")
        paymentService.makeLumpSumPaymentRequest(header.signature, header.timestamp, params as SortedMap<String, String>)
    })

    fun removeSavedPaymentMethod(token: String?) = performAfterLoginGetOperation({
        val sc = SessionCipher()
        val accountRepo = AccountConfig.load(MainApplication.application)
        val params = DeleteManualPaymentTokenReq(
            account_id = accountRepo?.account_id ?: "",
            ak = sc.buildKeyExchangePayload(),
            payment_token = token
        )
        // The signature covers a map keyed by Kotlin field names, while the params object itself
        // is passed as the request. Both come from the same instance, so their values agree.
        val postData = LinkedHashMap<String, String?>()
        for (field in DeleteManualPaymentTokenReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(params)
            postData[field.name] = value?.toString()
        }
        val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
            postData.toSortedMap(),
            "iwax141_delete_manual_payment_token"
        )
        paymentManagementService.iwax141_delete_manual_payment_token(
            secureHeaderData.signature,
            secureHeaderData.timestamp,
            params
        )
    })


    /**
     * A null response or a null list field becomes "[]", which yields an empty list. Malformed
     * JSON is logged and also yields an empty list, so callers never see the exception.
     */
    private fun parseArrearMethods(
        resp: RetrieveAvailablePaymentArrearMethodResp?
    ): ArrayList<PaymentAreaMethodData> {
        return try {
            val gson = Gson()
            // payment_arrear_method_list holds JSON text inside the response, not an already
            // parsed list.
            val payment_arrear_method_list = resp?.payment_arrear_method_list ?: "[]"
            gson.fromJson(
                payment_arrear_method_list,
                object : TypeToken<ArrayList<PaymentAreaMethodData>>() {}.type
            )
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
    }

    /**
     * channel is fixed to "app" here regardless of payment method. The amount is passed through as
     * the caller's string, unchanged.
     */
    fun retrieveAvailablePaymentArrearMethod(amountTotal: String): ArrayList<PaymentAreaMethodData> {
        val allowed = DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val sc = SessionCipher()
                val accountRepoReq = AccountConfig.load(MainApplication.application)
                val params = RetrieveAvailablePaymentArrearMethodReq(
                    account_id = accountRepoReq?.account_id ?: "",
                    ak = sc.buildKeyExchangePayload(),
                    channel = "app",
                    amount = amountTotal
                )
                val postData = LinkedHashMap<String, String?>()
                for (field in RetrieveAvailablePaymentArrearMethodReq::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(params)
                    postData[field.name] = value?.toString()
                }
                val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
                    postData.toSortedMap(),
                    "iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg"
                )
                paymentService.iwax124c_retrieve_available_payment_arrear_method_decimal_warning_msg(
                    signature = secureHeaderData.signature,
                    timestamp = secureHeaderData.timestamp,
                    arrears = params
                )
            },
            getCallResult = { resp -> parseArrearMethods(resp as RetrieveAvailablePaymentArrearMethodResp?) }
        )
        // Whatever getWithSessionToken returns is cast to the list type, and a null result becomes
        // an empty list.
        @Suppress("UNCHECKED_CAST")
        return allowed as ArrayList<PaymentAreaMethodData>? ?: arrayListOf()
    }


    /**
     * The response is returned as the service gives it, not parsed; retrieveManualPaymentTokenV2
     * is the variant that turns the token list into typed objects.
     */
    fun retrieveManualPaymentToken() = performAfterLoginGetOperation({
        val sc = SessionCipher()
        val account = AccountConfig.load(MainApplication.application)
        val params = CommonRequest(
            account_id = account?.account_id ?: "",
            ak = sc.buildKeyExchangePayload()
        )
        val targetMap = LinkedHashMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(params)
            targetMap[field.name] = value?.toString()
        }
        val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
            targetMap.toSortedMap(),
            "iwax131_retrieve_manual_payment_token"
        )
        paymentService.iwax131_retrieve_manual_payment_token(
            secureHeaderData.signature,
            secureHeaderData.timestamp,
            params
        )
    })


    /**
     * This follows the same fallback rules as parseArrearMethods: a null response, a null list
     * field or malformed JSON all yield an empty list, and parse errors are logged.
     */
    private fun parseManualPaymentTokens(
        token: RetrieveManualPaymentToken?
    ): ArrayList<ManualPaymentTokenData> {
        return try {
            val gson = Gson()
            val json = token?.manual_payment_token_list ?: "[]"
            gson.fromJson(
                json,
                object : TypeToken<ArrayList<ManualPaymentTokenData>>() {}.type
            )
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }
    }


    /**
     * The header is signed with the same operation name as retrieveManualPaymentToken, even though
     * the call goes to the _V2 service method.
     */
    fun retrieveManualPaymentTokenV2(): ArrayList<ManualPaymentTokenData> {
        val allowed = DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val sc = SessionCipher()
                val accountRepo = AccountConfig.load(MainApplication.application)
                val params = CommonRequest(
                    account_id = accountRepo?.account_id ?: "",
                    ak = sc.buildKeyExchangePayload()
                )
                val targetMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    val value = field.get(params)
                    targetMap[field.name] = value?.toString()
                }
                val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
                    targetMap.toSortedMap(),
                    "iwax131_retrieve_manual_payment_token"
                )
                paymentService.iwax131_retrieve_manual_payment_token_V2(
                    secureHeaderData.signature,
                    secureHeaderData.timestamp,
                    params
                )
            },
            getCallResult = { dto -> parseManualPaymentTokens(dto as RetrieveManualPaymentToken?) }
        )
        // A null result from getWithSessionToken is replaced with an empty list, so callers can
        // iterate the result without a null check.
        @Suppress("UNCHECKED_CAST")
        return allowed as ArrayList<ManualPaymentTokenData>? ?: arrayListOf()
    }


    fun retrievePaymentResult(billingNo: String) = performAfterLoginGetOperation({
        val sc = SessionCipher()
        val account = AccountConfig.load(MainApplication.application)
        val params = PaymentResultReq(
            account_id = account?.account_id ?: "",
            ak = sc.buildKeyExchangePayload(),
            billing_no = billingNo
        )

        // Keys are the Kotlin field names of PaymentResultReq, and values are their toString()
        // forms, with nulls kept.
        val targetMap = LinkedHashMap<String, String?>()
        for (field in PaymentResultReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(params)
            targetMap[field.name] = value?.toString()
        }
        val sortedParams = targetMap.toSortedMap()
        val secureHeaderData = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedParams,
            "iwax130_retrieve_payment_result"
        )
        // The sorted map that was signed is sent as the request, so both carry the same keys and
        // values.
        paymentService.iwax130_retrieve_payment_result(
            secureHeaderData.signature,
            secureHeaderData.timestamp,
            sortedParams as SortedMap<String, String>
        )
    })

}
