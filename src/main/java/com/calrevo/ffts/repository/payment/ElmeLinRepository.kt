/*
 * Builds and sends signed payment-management requests for the ElmeLin auto-payment flow: deleting
 * a token, listing the available setup methods, starting a setup, fetching its result and
 * reordering methods. Every method follows the same path. It creates a SessionCipher key-exchange
 * payload, reads the account id from AccountConfig and builds a request. It then turns the
 * request's fields into a name-sorted map, makes a header from that map and an operation name, and
 * calls the matching service endpoint. All of this runs inside a lambda handed to
 * performGetOperation at L2_AccessToken level.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.model.remote.CommonRequestV2
import com.calrevo.ffts.model.remote.payment.autopay.DeletePaymentTokenReq
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupResultReq
import com.calrevo.ffts.model.remote.payment.autopay.SetupAutomatePaymentReq
import com.calrevo.ffts.model.remote.payment.autopay.UpdatePaymentTokenSequencyReq
import com.calrevo.ffts.service.remote.api.payment.PaymentManagementService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.service.xms.HmsManager
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Keeps no state besides the service. Each call creates its own SessionCipher and
 * SecureHeaderFactory instances.
 */
class ElmeLinRepository(private val service: PaymentManagementService) {

    fun deletePaymentToken(
        paymentToken: String?
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val helper = SessionCipher()
        // If the account config or the account id is missing, account_id falls back to an empty
        // string, so the request is still built and signed.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id
        val req = DeletePaymentTokenReq(
            account_id = accountId?:"",
            ak = helper.buildKeyExchangePayload(),
            token_id = paymentToken
        )

        // Reads every declared field of the request by reflection and keys it by field name.
        // toSortedMap orders the keys alphabetically, so the header factory gets the same order
        // however the class declares its fields. A null field value stays null in the map and is
        // not turned into a string.
        val fieldsMap = req::class.java.declaredFields.associate {
            it.isAccessible = true
            it.name to it.get(req)?.toString()
        }.toSortedMap()
        // The operation name passed here is the same as the name of the service method called
        // below.
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            fieldsMap,
            "iwax035_delete_payment_token"
        )
        // The header's signature and timestamp are passed as separate arguments alongside the
        // unchanged request object, so the body sent holds the same values that went into the
        // header.
        service.iwax035_delete_payment_token(
            signature = header.signature,
            timestamp = header.timestamp,
            req
        )
    })
    /**
     * Uses the same signing steps as deletePaymentToken, with a CommonRequestV2 whose channel is
     * fixed to "app".
     */
    fun requestAutomatePaymentSetupMethodList() = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val helper = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id
        val req = CommonRequestV2(
            account_id = accountId?:"",
            ak = helper.buildKeyExchangePayload(),
            channel = "app"
        )

        val fieldsMap = req::class.java.declaredFields.associate {
            it.isAccessible = true
            it.name to it.get(req)?.toString()
        }.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            fieldsMap,
            "iwax125_retrieve_available_auto_payment_method_setup"
        )
        service.iwax125_retrieve_available_auto_payment_method_setup(
            signature = header.signature,
            timestamp = header.timestamp,
            req
        )
    })
    /**
     * paymentToken is sent as auth_request_id in the request.
     */
    fun requestAutomatePaymentSetupResultV2(
        paymentToken: String?
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val helper = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id
        val req = RequestAutomatePaymentSetupResultReq(
            account_id= accountId?:"",
            ak = helper.buildKeyExchangePayload(),
            auth_request_id = paymentToken
        )

        val fieldsMap = req::class.java.declaredFields.associate {
            it.isAccessible = true
            it.name to it.get(req)?.toString()
        }.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            fieldsMap,
            "iwax138a_retrieve_setup_payment_result"
        )
        service.iwax138a_retrieve_setup_payment_result(
            signature = header.signature,
            timestamp = header.timestamp,
            req
        )
    })
    fun setupAutomatePaymentRequest(
        paymentMethod: AutoPayPaymentMethod,
        paymentSuccessURL: String,

        ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val helper = SessionCipher()
        // GMS is checked before HMS, so a device that has both reports "android". If neither is
        // available, or MainApplication.application is null, os becomes the literal string "null".
        val deviceType = MainApplication.application?.let {
            when {
                GmsManager.isGmsAvailable() -> "android"
                HmsManager.isHmsAvailable() -> "huawei"
                else -> "null"
            }
        } ?: "null"
        val accountId = AccountConfig.load(MainApplication.application)?.account_id

        // Both redirect URLs are set to paymentSuccessURL, so success and failure lead to the same
        // link.
        val req = SetupAutomatePaymentReq(
            account_id= accountId?:"",
            ak = helper.buildKeyExchangePayload(),
            channel = paymentMethod.channel?:"",
            os = deviceType,
            payment_method = paymentMethod.method?:"",
            payment_remark = "",
            redirect_url_link_on_successful = paymentSuccessURL,
            redirect_url_link_on_failure = paymentSuccessURL
        )

        // Every constructor argument above, including the empty payment_remark, is part of the
        // signed fields.
        val fieldsMap = req::class.java.declaredFields.associate {
            it.isAccessible = true
            it.name to it.get(req)?.toString()
        }.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            fieldsMap,
            "iwax089_make_auto_payment_token"
        )
        service.iwax089_make_auto_payment_token(
            signature = header.signature,
            timestamp = header.timestamp,
            req
        )
    })
    fun updateAutoPaymentMethodSequence(
        sequence: String?
    ) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        val helper = SessionCipher()
        val accountId = AccountConfig.load(MainApplication.application)?.account_id
        // The sequence string is passed unchanged as payment_method_list, and its format is not
        // checked here.
        val req = UpdatePaymentTokenSequencyReq(
            account_id = accountId?:"",
            ak = helper.buildKeyExchangePayload(),
            payment_method_list = sequence
        )

        val fieldsMap = req::class.java.declaredFields.associate {
            it.isAccessible = true
            it.name to it.get(req)?.toString()
        }.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            fieldsMap,
            "iwax140_update_auto_payment_method_sequency"
        )
        service.iwax140_update_auto_payment_method_sequency(
            signature = header.signature,
            timestamp = header.timestamp,
            req
        )
    })

}
