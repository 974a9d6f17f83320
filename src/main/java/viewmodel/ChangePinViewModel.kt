package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.UpdatePinReq
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.service.remote.Resource

/** The change-PIN screen's ViewModel: sends the new telephone PIN with the OTP verified before it (iwax011a). */
class ChangePinViewModel(private val repository: AccountPreferenceRepository) : ViewModel() {
    fun updatePin(request: UpdatePinReq): LiveData<Resource<BaseResponse>> = repository.updateAccountPin(request)
}
