/*
 * Exposes a single login call to the screen layer. It holds the account login repository it is
 * given and passes each request straight to it.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.repository.promotion.CalrevoAccountLoginRepository
import com.calrevo.ffts.utils.encryption.SessionCipher

class AccountLoginViewModel (private val calrevoAccountLoginViewModel: CalrevoAccountLoginRepository) : ViewModel() {
    /**
     * Forwards to linkCalrevoAccount, passing the cipher and credentials through unchanged.
     */
    fun login(rSAEncryptManager: SessionCipher, id: String, password: String) = calrevoAccountLoginViewModel.linkCalrevoAccount(rSAEncryptManager, id, password)
}
