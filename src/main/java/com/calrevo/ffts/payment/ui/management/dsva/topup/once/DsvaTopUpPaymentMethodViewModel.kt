/*
 * Holds the state for choosing how to pay a one-off top-up and forwards payment and survey calls
 * to three repositories. requestPaymentMethods starts a chain: it loads top-up methods, then saved
 * payment tokens, then hides the loading indicator, and each list is published through LiveData.
 * Survey state moves through a StateFlow, and the survey URL is delivered through a channel-backed
 * flow. Account ids come from AccountConfig and fall back to an empty string when no config loads.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import web.LoadingEventListener

class DsvaTopUpPaymentMethodViewModel(
    private val paymentRepository: PaymentRepository,
    private val dsvaRepository: DSVAManagementRepository,
    private val onlineSurveyRepository: OnlineSurveyRepository,
) : ViewModel() {
    /**
     * Both lists are posted from IO coroutines, so observers receive them on the main thread only
     * after each background load finishes.
     */
    val savedPaymentMethods = MutableLiveData<ArrayList<ManualPaymentTokenData>>()
    val dsvaPaymentMethods = MutableLiveData<ArrayList<AutoPayPaymentMethod>>()

    /**
     * Starts at 0. Because setAmount uses postValue, reading amount right after the call can still
     * return the old value.
     */
    private val mutableAmount = MutableLiveData(0)
    val amount: LiveData<Int> = mutableAmount

    private val paymentResultState = MutableStateFlow(
        PaymentResultViewModel.OnlineSurveyUIState()
    )
    val paymentResult: StateFlow<PaymentResultViewModel.OnlineSurveyUIState> = paymentResultState

    /**
     * This is a rendezvous channel: each send suspends until a collector of surveyUrlFlow takes
     * the URL, and each URL reaches only one collector.
     */
    private val surveyUrlChannel = Channel<String>()
    val surveyUrlFlow: Flow<String> = surveyUrlChannel.receiveAsFlow()

    fun setAmount(amount: Int) {
        mutableAmount.postValue(amount)
    }

    fun dismissSurveyPrompt() {
        // The state is updated first, so collectors see isSkipApiCalled as true before the skip
        // request is made.
        paymentResultState.update { it.copy(isSkipApiCalled = true) }
        
        val config = AccountConfig.load(MainApplication.application)
        val accountId = config?.account_id ?: ""
        onlineSurveyRepository.skipOnlineSurvey(accountId, "4")
    }

    private fun requestDsvaPaymentMethodList(listener: LoadingEventListener) {
        listener.showLoading()
        // These CoroutineScopes are not tied to viewModelScope, so the loads keep running after
        // the view model is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val list = dsvaRepository.requestDsvaTopUpPaymentMethodList()
            dsvaPaymentMethods.postValue(list)
        }.invokeOnCompletion {
            // invokeOnCompletion runs on success, failure or cancellation, so saved methods are
            // still fetched even if the top-up list request throws.
            retrieveSavedPaymentMethod(listener)
        }
    }

    private fun retrieveSavedPaymentMethod(listener: LoadingEventListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = paymentRepository.retrieveManualPaymentTokenV2()
            savedPaymentMethods.postValue(list)
        }.invokeOnCompletion {
            // The completion handler may run on an IO thread, so the hideLoading call is moved to
            // Main.
            CoroutineScope(Dispatchers.Main).launch {
                listener.hideLoading()
            }
        }
    }

    fun requestPaymentMethods(onLoadingEventListener: LoadingEventListener) {
        requestDsvaPaymentMethodList(onLoadingEventListener)
    }

    /**
     * Delegates to paymentRepository.removeSavedPaymentMethod with the billing number and returns
     * its result.
     */
    fun queryPaymentRecord(billingNo: String?) =
        paymentRepository.removeSavedPaymentMethod(billingNo)


    /**
     * A null accountId is sent as an empty string, while the other values pass through unchanged
     * and the repository's result is returned directly.
     */
    fun submitTopUpPayment(
        amount: String,
        accountId: String?,
        saveAsAutoPay: Boolean,
        paymentToken: String?,
        billingNo: String?,
        paymentSuccessURL: String,
    ) = dsvaRepository.createDsvaTopUpPayment(
        amount,
        accountId ?: "",
        saveAsAutoPay,
        paymentToken,
        billingNo,
        paymentSuccessURL
    )

    fun getDsvaBillingInfo(billingNo: String) =
        dsvaRepository.requestDsvaTopUpPaymentResult(billingNo)

    fun loadOnlineSurveyStatus() {
        val config = AccountConfig.load(MainApplication.application)
        val accountId = config?.account_id ?: ""
        // A null response counts as "no button".
        // Both updates are made on the main thread, so the result's collector sees isLoading true
        // before false, even when the answer comes first; only the request runs on IO.
        viewModelScope.launch {
            paymentResultState.update { it.copy(isLoading = true) }
            val response = withContext(Dispatchers.IO) { onlineSurveyRepository.getOnlineSurveyStatus(accountId) }
            val show = response?.showButton ?: false
            paymentResultState.update { it.copy(isLoading = false, isShowButton = show) }
        }
    }

    fun loadOnlineSurveyUrl() {
        val config = AccountConfig.load(MainApplication.application)
        val accountId = config?.account_id ?: ""
        // Runs entirely on IO. A null response or a null surveyUrl sends nothing, so collectors
        // receive no value in that case.
        viewModelScope.launch(Dispatchers.IO) {
            val response = onlineSurveyRepository.getOnlineSurveyUrl(accountId, "4")
            response?.surveyUrl?.let { surveyUrlChannel.send(it) }
        }
    }

}
