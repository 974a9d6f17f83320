/*
 * Forwards three bank-transfer auto-pay actions to the DDA repository without holding state:
 * downloading the form, submitting an account and listing disabled accounts.
 */
package com.calrevo.ffts.payment.ui.autopay.dda

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DDARepository

import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem

import com.calrevo.ffts.utils.encryption.SessionCipher

class AutoPayBankTransferViewModel(private val ddaRepository: DDARepository) : ViewModel() {

    /**
     * The cipher comes from the caller and is only forwarded; this ViewModel keeps no reference to
     * it.
     */
    fun downloadDdaForm(rsaEncryptManager: SessionCipher) = ddaRepository.downloadAutoPaymentDdaForm(rsaEncryptManager)

    fun submitDdaAccount(data: DDAAccountItem?) = ddaRepository.updateElmeLinDdaTokenStatus(data)

    fun getDdaAccounts() = ddaRepository.retrieveElmeLinDisabledDdaToken()


}
