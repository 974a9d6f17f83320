/*
 * Exposes the repository's saved payment methods to the UI through a lifecycle-aware ViewModel.
 */
package app.payment.ui2

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.PaymentManagementRepository

class PaymentRecordsViewModel(private val repository: PaymentManagementRepository): ViewModel() {
    fun getPaymentRecords() = repository.loadSavedPaymentMethods()
}
