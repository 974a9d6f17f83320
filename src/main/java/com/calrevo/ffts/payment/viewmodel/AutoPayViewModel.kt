package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.ViewModel

import repository.AutoTopUpRepository

import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod

class AutoPayViewModel(private val repository: AutoTopUpRepository) : ViewModel() {

    fun getSetupPaymentMethods() = repository.requestSetupMethodList()

    /**
     * request_id may be null and reaches the repository unchanged.
     */
    fun getSetupResult(request_id: String?) = repository.requestSetupResult(request_id)

    /**
     * The payment method and paymentSuccessURL are passed on without checks.
     */
    fun setupAutoPay(paymentMethod: AutoPayPaymentMethod, paymentSuccessURL: String) =
        repository.setupAutomatePayment(paymentMethod, paymentSuccessURL)
}
