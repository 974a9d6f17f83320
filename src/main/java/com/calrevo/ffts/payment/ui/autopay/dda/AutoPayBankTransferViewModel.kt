package com.calrevo.ffts.payment.ui.autopay.dda

import androidx.lifecycle.ViewModel

import repository.DdaRepository

import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem

import encrypt.RsaEncryptManager

class AutoPayBankTransferViewModel(private val ddaRepository: DdaRepository) : ViewModel() {

    /**
     * The caller supplies the RSA manager used for the form download.
     */
    fun downloadDdaForm(rsaEncryptManager: RsaEncryptManager) = ddaRepository.downloadAutoPayDdaForm(rsaEncryptManager)

    /**
     * A null item is forwarded as is, and this layer never rejects it.
     */
    fun submitDdaAccount(data: DDAAccountItem?) = ddaRepository.submitDdaAccount(data)

    fun getDdaAccounts() = ddaRepository.getAutoPayDdaAccounts()


}
