/*
 * Passes a possibly null token to DDARepository.updateDsvaDdaTokenStatus and returns that call's
 * result unchanged.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.DDARepository

class DdaRecordViewModel(private val ddaRepository: DDARepository) : ViewModel() {

    fun getDdaRecord(token: String?) = ddaRepository.updateDsvaDdaTokenStatus(token)
}
