/*
 * Fetches a stored-value setup result by request id, with the repository call wrapped in
 * performAfterLoginGetOperation.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation

class DSVASetupResultViewModel(private val dsvaRepository: DSVAManagementRepository) : ViewModel() {

    /**
     * The repository call is passed as a lambda, so it does not run here;
     * performAfterLoginGetOperation decides when it runs.
     */
    fun getDsvaSetupResult(requestID: String) = performAfterLoginGetOperation({ dsvaRepository.requestDSVAElmeLinSetupResult(requestID) })
}
