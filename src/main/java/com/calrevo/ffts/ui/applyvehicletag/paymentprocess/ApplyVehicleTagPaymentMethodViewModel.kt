/*
 * Takes a payment repository through its constructor and defines no methods of its own.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.PaymentRepository

class ApplyVehicleTagPaymentMethodViewModel(private val repository: PaymentRepository) :
    ViewModel() {
}
