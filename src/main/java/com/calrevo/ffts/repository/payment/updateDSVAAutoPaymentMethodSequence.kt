/*
 * Sends a paymentGateways string for the stored account to the DSVA auto-payment method sequence
 * endpoint. The string is passed through unchanged, and the request is signed the same way as the
 * others: sorted map, endpoint-specific key, then signature and timestamp sent with the payload.
 */
package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.payment.management.UpdateDSVAAutoPaymentMethodSequencyReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

suspend fun updateDSVAAutoPaymentMethodSequence(dsvaManagementRepository: DSVAManagementRepository, paymentGateways: String): AppResult<UpdateDSVAAutoPaymentMethodSequencyResp> {

    return safeApiCall {
        val secureSessionManager = SessionCipher()

        // step 1 : reading accountID from apps local data.
        val accountConfig = AccountConfig.load(context = MainApplication.application)
        // A missing config or account id falls back to an empty string rather than aborting the
        // request.
        val accountID = accountConfig?.account_id ?: ""

        // step 2 : create payload
        val payload = UpdateDSVAAutoPaymentMethodSequencyReq(

            account_id = accountID,
            key_exchange = secureSessionManager.buildKeyExchangePayload(),

            payment_gateways = paymentGateways,

            )

        // The map must come from the completed payload because the header signature is built from
        // it.
        val map = DataUtil.objectToSortedMap(payload)


        // step 3 : create header
        val dynamicKey = "awax334_update_dsva_auto_payment_method_sequency"
        val header = SecureHeaderFactory().createHeaderFromSortedMap(map, dynamicKey)

        // The returned response becomes the result that safeApiCall wraps into the AppResult.
        dsvaManagementRepository.service.awax334_update_dsva_auto_payment_method_sequency(

            signature = header.signature,
            timestamp = header.timestamp,
            body = payload
        )


    }
}
