/*
 * View model for the payment result screen that drives an online survey prompt and looks up
 * payments by billing number. Survey state lives in a StateFlow of OnlineSurveyUIState, which the
 * screen collects. Survey URLs go out as one-shot events through a channel read as a flow. Each
 * survey call first reads the account id from the saved AccountConfig, using an empty id when none
 * is loaded.
 */
package com.calrevo.ffts.viewmodel.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.veldevex.core.activity.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PaymentResultViewModel(
    private val paymentRepository: PaymentRepository,
    private val onlineSurveyRepository: OnlineSurveyRepository
) : ViewModel() {

    data class OnlineSurveyUIState(
        val isLoading: Boolean = false,
        val isShowButton: Boolean = false,
        val isSkipApiCalled: Boolean = false
    ) {
        /**
         * Derived rather than stored, so a skip hides the button even after the status call
         * returns: with isShowButton true and isSkipApiCalled true, this gives false.
         */
        val isSurveyButtonVisible: Boolean
            get() = isShowButton && !isSkipApiCalled
    }

    private val mutableState = MutableStateFlow(OnlineSurveyUIState())
    val uiState: StateFlow<OnlineSurveyUIState> = mutableState

    /**
     * A default Channel is a rendezvous, so send suspends until the screen collects. receiveAsFlow
     * hands each URL to a single collector, and nothing is replayed to a later one.
     */
    private val surveyUrlChannel = Channel<String>()
    val surveyUrlFlow = surveyUrlChannel.receiveAsFlow()

    fun getOnlineSurveyStatus() {
        val accountId = AccountConfig.load(MainApplication.application)
            ?.account_id
            .orEmpty()

        // Both updates are made on the main thread, so the screen's collector sees isLoading true
        // before false, even when the answer comes first; only the request runs on IO.
        viewModelScope.launch {
            mutableState.update { it.copy(isLoading = true) }
            val response = withContext(Dispatchers.IO) { onlineSurveyRepository.getOnlineSurveyStatus(accountId) }
            // A null response or a null showButton both count as false, so the button stays
            // hidden.
            mutableState.update { it.copy(isLoading = false, isShowButton = response?.showButton == true) }
        }
    }

    fun getOnlineSurveyUrl() {
        val accountId = AccountConfig.load(MainApplication.application)?.account_id.orEmpty()
        // If the response or its surveyUrl is null, nothing is sent, so the screen gets no event.
        viewModelScope.launch(Dispatchers.IO) {
            val url = onlineSurveyRepository.getOnlineSurveyUrl(accountId, "3")?.surveyUrl
            url?.let { surveyUrlChannel.send(it) }
        }
    }
    /**
     * Marks the online survey as skipped and reports the skip
     */
    fun skipOnlineSurvey() {
        // The state changes before the skip request is made, so the button hides whatever that
        // request returns.
        mutableState.update { it.copy(isSkipApiCalled = true) }
        val accountId = AccountConfig.load(MainApplication.application)?.account_id.orEmpty()
        onlineSurveyRepository.skipOnlineSurvey(accountId, "3")
    }

    /**
     * Clears the payment bread crumb from the saved navigation config
     */
    fun clearBreadCrumbConfig(act: BaseActivity) {
        // This scope is not tied to viewModelScope, so the work is not cancelled when the view
        // model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val config = NavigationBreadCrumbConfig.load(act)
            // When no config is saved, both safe calls skip and nothing is written.
            config?.createPaymentBreadCrumb = null
            config?.saveIntoSharedPref()
        }.invokeOnCompletion {

        }
    }

    /**
     * Returns the payment result for the given billing number
     */
    fun loadPaymentByBillingNo(billingNo: String) = paymentRepository.retrievePaymentResult(billingNo)
}
