/*
 * Forwards two DDARepository calls to the screen and returns each call's result as the repository
 * gives it.
 */
package app.viewmodel3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.utils.encryption.SessionCipher

class DdaViewModel(
    private val ddaRepository: DDARepository,
    private val dsvaManagementRepository: DSVAManagementRepository
) : ViewModel() {
    private val statusLiveData = MutableLiveData<Any>()
    private val dsvaListLiveData: MutableLiveData<List<Any>> = MutableLiveData(mutableListOf())


    /**
     * The caller supplies the SessionCipher, and this passes it straight to
     * downloadDsvaElmeLinDdaForm without using it itself.
     */
    fun getEncryptedPayments(rsaEncryptManager: SessionCipher) = ddaRepository.downloadDsvaElmeLinDdaForm(rsaEncryptManager)

    /**
     * Takes no input and returns whatever retrieveDisabledDsvaDdaToken returns.
     */
    fun getPaymentStatus() = ddaRepository.retrieveDisabledDsvaDdaToken()
}
