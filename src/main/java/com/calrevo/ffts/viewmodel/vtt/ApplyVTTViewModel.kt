/*
 * Forwards tag application requests (status, vehicle info, OTP resend and validation) to
 * ApplyVTTRepository and runs the online survey UI. Survey state is held in a StateFlow of
 * OnlineSurveyUIState that the screen collects. Survey URLs go out through a separate one-shot
 * channel. Each survey call reads account_id from AccountConfig and uses an empty string when no
 * config is stored. Both the URL and skip calls pass the fixed entry point id "2".
 */
package com.calrevo.ffts.viewmodel.vtt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.vtt.CheckApplicationStatusReq
import com.calrevo.ffts.model.remote.vtt.RequestFullInfoByVRMReq
import com.calrevo.ffts.model.remote.vtt.ValidateVttApplicationOtpReq
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ApplyVTTViewModel(
    private val repository: ApplyVTTRepository,
    private val onlineSurveyRepository: OnlineSurveyRepository
) : ViewModel() {

    fun checkApplicationStatus(request: CheckApplicationStatusReq) = repository.checkApplicationStatus(request)

    /**
     * The state starts from the defaults of OnlineSurveyUIState until getOnlineSurveyStatus or
     * updateSurveyStatus changes it.
     */
    private val _state = MutableStateFlow(PaymentResultViewModel.OnlineSurveyUIState())
    val state: StateFlow<PaymentResultViewModel.OnlineSurveyUIState> = _state

    /**
     * A default Channel has no buffer, so send waits until a collector takes the URL. Through
     * receiveAsFlow, each URL reaches one collector once and is not replayed, unlike the
     * StateFlow.
     */
    private val surveyUrlChannel = Channel<String>()
    val surveyUrlFlow = surveyUrlChannel.receiveAsFlow()

    fun getOnlineSurveyStatus() {
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        viewModelScope.launch {
            // isLoading is set before the call and cleared in the same update that sets
            // isAvailable.
            // Both updates are made on the main thread, so the screen's collector sees isLoading
            // true before false, even when the answer comes first; only the request runs on IO.
            _state.update { it.copy(isLoading = true) }

            val response = withContext(Dispatchers.IO) { onlineSurveyRepository.getOnlineSurveyStatus(accountId = accountId) }

            _state.update {
                // A null response hides the button rather than leaving the old value.
                it.copy(isLoading = false, isShowButton = response?.showButton ?: false)
            }

        }
    }


    fun getOnlineSurveyUrl() {
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""

        // If the response or its surveyUrl is null, nothing is sent, so the collector receives no
        // event at all.
        viewModelScope.launch(Dispatchers.IO) {
            onlineSurveyRepository.getOnlineSurveyUrl(accountId = accountId, entryPointId = "2"
            )?.surveyUrl?.let { url ->
                surveyUrlChannel.send(url)
            }
        }
    }

    fun getFullInfoByVrm(request: RequestFullInfoByVRMReq) = repository.awax316_request_full_info_by_vrm(request)

    fun resendOtpMessage(request: RequestResendOtpMessageReq) = repository.requestResendOtpMessage(request)

    fun validateOtp(request: ValidateVttApplicationOtpReq) = repository.validateOtp(request)

    fun updateSurveyStatus() {
        // The flag is set before the skip call and does not depend on its outcome.
        _state.update { it.copy(isSkipApiCalled = true) }
        val accountId = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        // This call runs directly on the calling thread, not in viewModelScope like the other
        // survey calls.
        onlineSurveyRepository.skipOnlineSurvey(accountId = accountId, entryPointId = "2")
    }

}
