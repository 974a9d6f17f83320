/*
 * Serves the stored-value bank-transfer screen by forwarding two calls to the DDA repository: one
 * lists disabled stored-value DDA tokens and one downloads the form with a cipher the caller
 * supplies. The stored-value management repository and both private LiveData fields are held, but
 * neither method shown reads them.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository

import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData

import java.util.ArrayList

import com.calrevo.ffts.utils.encryption.SessionCipher

class ElmeLinBankTransferViewModel(
    private val ddaRepository: DDARepository,
    private val dsvaManagementRepository: DSVAManagementRepository
) : ViewModel() {

    private val ddaAccounts = MutableLiveData<ArrayList<DDAAccountItem>>()
    /**
     * Returns the repository's result directly rather than placing it in ddaAccounts.
     */
    fun getDdaAccounts() = ddaRepository.retrieveDisabledDsvaDdaToken()


    /**
     * Starts as an empty list rather than null.
     */
    private val paymentMethods = MutableLiveData<ArrayList<ElmeLinPaymentMethodRemoteData>>(arrayListOf())

    fun downloadDdaForm(rsaEncryptManager: SessionCipher) = ddaRepository.downloadDsvaElmeLinDdaForm(rsaEncryptManager)

}
