/*
 * Exposes ownership transfer to the UI by handing the request to ChangeAccountRepository and
 * returning whatever that call returns.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.ownership.TransferOwnershipRequestReq
import com.calrevo.ffts.repository.account.ChangeAccountRepository

class ChangeAccountViewModel(
    private val changeAccountRepository: ChangeAccountRepository
) : ViewModel() {
    fun transferOwnership(request: TransferOwnershipRequestReq) =
        changeAccountRepository.transferOwnershipRequest(request)
}
