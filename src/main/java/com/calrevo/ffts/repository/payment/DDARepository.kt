package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.CommonRequestV2
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.model.remote.payment.dda.GetDdaAcctResponse
import com.calrevo.ffts.model.remote.payment.dda.UpdateDdaAccountStatusRequest
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.api.payment.DDAService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Direct debit (DDA) bank accounts: the account's disabled DDA tokens, each call signed like the
 * other payment repositories (the request's fields in name order with the endpoint name).
 */
class DDARepository(private val service: DDAService) {

    /** iwax146: the account's bank accounts whose direct debit is disabled; empty when the call fails. */
    fun retrieveElmeLinDisabledDdaTokenV2(): ArrayList<DDAAccountItem> =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = CommonRequest(
                    AccountConfig.load(MainApplication.application)?.account_id ?: "",
                    SessionCipher().buildKeyExchangePayload()
                )
                val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax146_retrieve_disabled_dda_token")
                service.iwax146_retrieve_disabled_dda_tokenV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { (it as GetDdaAcctResponse?)?.item }
        ) as ArrayList<DDAAccountItem>? ?: arrayListOf()

    /** iwax146: the same list, as the bank-transfer page observes it. */
    fun retrieveElmeLinDisabledDdaToken() = performAfterLoginGetOperation({
        val request = CommonRequest(AccountConfig.load(MainApplication.application)?.account_id ?: "", SessionCipher().buildKeyExchangePayload())
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax146_retrieve_disabled_dda_token")
        service.iwax146_retrieve_disabled_dda_token(headers.signature, headers.timestamp, request)
    })

    /** awax353: the direct-debit application form (a PDF, its content encrypted with [sessionCipher]'s key). */
    fun downloadAutoPaymentDdaForm(sessionCipher: SessionCipher) = performAfterLoginGetOperation({
        val request = CommonRequest(AccountConfig.load(MainApplication.application)?.account_id ?: "", sessionCipher.buildKeyExchangePayload())
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax353_download_auto_payment_dda_form")
        service.awax353_download_auto_payment_dda_form(headers.signature, headers.timestamp, request)
    })

    /** iwax147: the bank account [item] is unlinked from auto-payment. */
    fun updateElmeLinDdaTokenStatus(item: DDAAccountItem?) = performAfterLoginGetOperation({
        val request = UpdateDdaAccountStatusRequest(
            AccountConfig.load(MainApplication.application)?.account_id ?: "", SessionCipher().buildKeyExchangePayload(), item?.token_id ?: ""
        )
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak, "token_id" to request.token_id)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax147_update_dda_token_status")
        service.iwax147_update_dda_token_status(headers.signature, headers.timestamp, request)
    })

    /** awax352: the DSVA auto top-up's direct-debit application form (a PDF, its content encrypted with [sessionCipher]'s key). */
    fun downloadDsvaElmeLinDdaForm(sessionCipher: SessionCipher) = performAfterLoginGetOperation({
        val request = CommonRequest(AccountConfig.load(MainApplication.application)?.account_id ?: "", sessionCipher.buildKeyExchangePayload())
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "awax352_download_auto_topup_dda_form")
        service.awax352_download_auto_topup_dda_form(headers.signature, headers.timestamp, request)
    })

    /** iwax149: the bank accounts the DSVA auto top-up may use, whose direct debit is disabled. */
    fun retrieveDisabledDsvaDdaToken() = performAfterLoginGetOperation({
        val request = CommonRequestV2(AccountConfig.load(MainApplication.application)?.account_id ?: "", SessionCipher().buildKeyExchangePayload(), "app")
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak, "channel" to request.channel)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax149_retrieve_dsva_auto_topup_disabled_dda_token")
        service.iwax149_retrieve_dsva_auto_topup_disabled_dda_token(headers.signature, headers.timestamp, request)
    })

    /** iwax149: the same list, read at once (the auto top-up's payment type page); empty when the call fails. */
    fun retrieveDisabledDsvaDdaTokenV2(): ArrayList<DDAAccountItem> =
        DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                val request = CommonRequestV2(AccountConfig.load(MainApplication.application)?.account_id ?: "", SessionCipher().buildKeyExchangePayload(), "app")
                val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak, "channel" to request.channel)
                val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax149_retrieve_dsva_auto_topup_disabled_dda_token")
                service.iwax149_retrieve_dsva_auto_topup_disabled_dda_tokenV2(headers.signature, headers.timestamp, request)
            },
            getCallResult = { (it as GetDdaAcctResponse?)?.item }
        ) as ArrayList<DDAAccountItem>? ?: arrayListOf()

    /** iwax150: the DSVA auto top-up's bank account [tokenId] changes status. */
    fun updateDsvaDdaTokenStatus(tokenId: String?) = performAfterLoginGetOperation({
        val request = UpdateDdaAccountStatusRequest(
            AccountConfig.load(MainApplication.application)?.account_id ?: "", SessionCipher().buildKeyExchangePayload(), tokenId ?: ""
        )
        val map = sortedMapOf<String, String?>("account_id" to request.account_id, "ak" to request.ak, "token_id" to request.token_id)
        val headers = SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax150_update_dsva_auto_topup_dda_token_status")
        service.iwax150_update_dsva_auto_topup_dda_token_status(headers.signature, headers.timestamp, request)
    })
}
