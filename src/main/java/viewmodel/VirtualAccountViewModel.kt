package viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectEncryptReq
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountLoginReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.rov.RVORepository

/**
 * View model of the virtual-account (RVO) login: the account look-up by vehicle and contact, the
 * OTP sent to that contact, and the login to the account picked.
 */
class VirtualAccountViewModel(
    private val rvoRepository: RVORepository,
    private val otpRepository: OtpRepository
) : ViewModel() {

    fun virtualAccountLogin(request: VirtualAccountLoginReq) = rvoRepository.virtualAccountLogin(request)

    fun requestSendOtpMessage(request: RequestSendOtpMessageReq) = otpRepository.requestSendOtpMessage(request)

    fun selectVirtualAccount(request: RVOLoginSelectEncryptReq) = rvoRepository.selectVirtualAccount(request)
}
