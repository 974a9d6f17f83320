/*
 * Asks the payment repository for the payment result of one billing number and returns whatever it
 * gives back.
 */
package com.calrevo.ffts.payment.ui

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.PaymentRepository

class PaymentQRCodeViewModel(private val paymentRepository: PaymentRepository) : ViewModel() {

    fun retrievePayment(billingNo: String) = paymentRepository.retrievePaymentResult(billingNo)
}
