package com.calrevo.ffts.repository.payment

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.model.remote.payment.dda.GetDdaAcctResponse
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
}
