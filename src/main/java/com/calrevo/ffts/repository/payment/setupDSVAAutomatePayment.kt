/*
 * Registers an automated DSVA top-up for the stored account with the chosen payment method. The
 * steps run in a fixed order: build the request, convert the finished request to a sorted map,
 * derive a signed header from that map and key, then call the endpoint with the header's signature
 * and timestamp and the same payload object.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentReq
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

suspend fun setupDSVAAutomatePayment(dsvaManagementRepository: DSVAManagementRepository, paymentMethod: PaymentMethodEnum?, automateTopUpAmount: String): AppResult<SetupDsvaAutomatePaymentResp> {

    return safeApiCall {
        // A new SessionCipher is created on each call and is used here only to fill the
        // key_exchange field.
        val secureSessionManager = SessionCipher()

        // step 1 : reading accountID from apps local data.
        val accountConfig = AccountConfig.load(context = MainApplication.application)
        val accountID = accountConfig?.account_id ?: ""

        // step 2 : create payload
        // the same value is sent as both threshold and amount
        val payload = SetupDSVAAutomatePaymentReq(
            account_id = accountID,
            key_exchange = secureSessionManager.buildKeyExchangePayload(),
            payment_method_source = "app",
            payment_method_mode = "android",
            payment_method_code = paymentMethod?.methodName ?: "",
            topup_period = "",
            automate_topup_threshold = automateTopUpAmount,
            automate_topup_amount = automateTopUpAmount
        )

        // The header is derived from this map, so every field must be set before this line; a
        // change to the payload after it would not be reflected in the signature.
        val map = DataUtil.objectToSortedMap(payload)


        // step 3 : create header
        val dynamicKey = "awax318_setup_dsva_automate_payment_request"
        val header = SecureHeaderFactory().createHeaderFromSortedMap(map, dynamicKey)

        // The dynamic key above carries the same name as this service method.
        dsvaManagementRepository.service.awax318_setup_dsva_automate_payment_request(

            signature = header.signature,
            timestamp = header.timestamp,
            body = payload
        )


    }
}
