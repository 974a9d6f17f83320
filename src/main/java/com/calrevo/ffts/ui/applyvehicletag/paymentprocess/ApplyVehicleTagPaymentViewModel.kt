/*
 * ViewModel that holds the given PaymentRepository and declares no state or methods.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import com.calrevo.ffts.repository.payment.PaymentRepository

import androidx.lifecycle.ViewModel

class ApplyVehicleTagPaymentViewModel(
    private val repository: PaymentRepository,
) : ViewModel()
