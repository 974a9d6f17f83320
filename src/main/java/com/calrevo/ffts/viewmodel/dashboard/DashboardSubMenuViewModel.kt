/*
 * Loads the saved payment methods for the dashboard sub-menu from PaymentManagementRepository.
 */
package com.calrevo.ffts.viewmodel.dashboard

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData

class DashboardSubMenuViewModel(private val repository: PaymentManagementRepository) : ViewModel() {

    /**
     * This method returns the list directly, not through LiveData, so the caller gets whatever the
     * repository gives at the moment of the call.
     */
    fun getElmeLinPaymentMethods(): ArrayList<ElmeLinPaymentMethodRemoteData> = repository.loadSavedPaymentMethods()
}
