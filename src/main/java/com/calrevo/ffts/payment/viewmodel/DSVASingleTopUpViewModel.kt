/*
 * Holds a stored-value management repository and a payment repository for single top-up, and
 * declares no members that use them.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentRepository

class DSVASingleTopUpViewModel(
    private val dsvaRepository: DSVAManagementRepository,
    private val repository: PaymentRepository
) : ViewModel() {

}
