/*
 * A ViewModel built around a DSVAManagementRepository, with a private MutableLiveData of Any that
 * starts with no value.
 */
package app.viewmodel3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.DSVAManagementRepository

class DsvaManagementViewModel(
    private val dsvaRepository: DSVAManagementRepository
) : ViewModel() {
    private val resultLiveData = MutableLiveData<Any>()
}
