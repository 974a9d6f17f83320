package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.ViewModel

import repository.DsvaRepository

class DSVASetupResultViewModel(private val dsvaRepository: DsvaRepository) : ViewModel() {

    /**
     * A non-null requestID is forwarded unchanged to the setup result lookup.
     */
    fun getDsvaSetupResult(requestID: String) = dsvaRepository.requestDsvaElmeLinSetupResult(requestID)
}
