/*
 * Passes each call straight to the DDA repository and returns whatever that repository method
 * returns, holding no state of its own. Loading the form takes the session cipher from the caller.
 */
package s1

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.utils.encryption.SessionCipher

class DdaAccountViewModel(private val repository: DDARepository) : ViewModel() {

    fun loadAccounts(rsaEncryptManager: SessionCipher) =
        repository.downloadAutoPaymentDdaForm(rsaEncryptManager)

    fun getAccountList() =
        repository.retrieveElmeLinDisabledDdaToken()

    fun queryAccount(item: DDAAccountItem) =
        repository.updateElmeLinDdaTokenStatus(item)

}
