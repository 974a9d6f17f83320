/*
 * Passes the automatic payment setup steps to the ElmeLin repository. One call lists the setup
 * methods, one starts setup with a chosen method and a success URL, and one fetches a setup result
 * by request id.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.ElmeLinRepository

import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod

class AutoPayViewModel(private val repository: ElmeLinRepository) : ViewModel() {

    fun getSetupPaymentMethods() = repository.requestAutomatePaymentSetupMethodList()

    /**
     * request_id may be null and is forwarded unchanged.
     */
    fun getSetupResult(request_id: String?) = repository.requestAutomatePaymentSetupResultV2(request_id)

    fun setupAutoPay(paymentMethod: AutoPayPaymentMethod, paymentSuccessURL: String) =
        repository.setupAutomatePaymentRequest(paymentMethod, paymentSuccessURL)
}
