package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.service.remote.Resource

/** The change-password screen's ViewModel: sends the new password with the OTP verified before it (iwax010a). */
class ChangePasswordViewModel(private val repository: AccountPreferenceRepository) : ViewModel() {
    fun updatePassword(request: UpdateAccountPwdEncryptReq): LiveData<Resource<BaseResponse>> =
        repository.updateAccountPassword(request)
}
