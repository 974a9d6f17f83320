/*
 * Fetches the list of automatic payment setup methods from the ElmeLin repository. It returns the
 * repository's LiveData, typed as a Resource of the list response, and keeps no copy in the
 * ViewModel.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.ElmeLinRepository

import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupMethodListResp

import com.calrevo.ffts.service.remote.Resource

class DsvaElmeLinViewModel(private val elmeLinRepository: ElmeLinRepository) : ViewModel() {
    fun getElmeLinSetupMethods(): LiveData<Resource<RequestAutomatePaymentSetupMethodListResp>> =
        elmeLinRepository.requestAutomatePaymentSetupMethodList()
}
