/*
 * Loads the one-time top-up limit and then the manual payment tokens into two LiveData fields for
 * a fragment. Both loads observe repository results on the fragment's view lifecycle. A successful
 * limit load starts the token load, so tokens come after the limit unless
 * retrieveManualPaymentTokenV2 is called directly. The token list arrives as a JSON string and is
 * parsed with Gson; a parse failure or error status yields an empty list.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RetrieveDsvaOneTimeTopUpLimitResp
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.service.remote.Resource
import com.google.gson.Gson
import app.ui.dialog.ErrorDialogHelper
import web.LoadingEventListener
import app.log.Logger

class OneTimePaymentViewModel(
    private val paymentManagementRepository: PaymentManagementRepository,
    private val repository: PaymentRepository,
    private val dsvaManagementRepository: DSVAManagementRepository
) : ViewModel() {

    /**
     * Stays null until a limit load succeeds, because the error branch never writes it.
     */
    val topUpLimit = MutableLiveData<RetrieveDsvaOneTimeTopUpLimitResp?>()
    val manualPaymentTokens = MutableLiveData<ArrayList<ManualPaymentTokenData>?>()

    fun retrieveDsvaOneTimeTopUpLimit(
        fragment: BaseFragment,
        onLoadingEventListener: LoadingEventListener,
        onTopUpErrorListener: DataCallback<Any?>
    ) {
        dsvaManagementRepository.retrieveDsvaOneTimeTopUpLimit()
            .observe(fragment.viewLifecycleOwner) { result ->
                when (result.status) {
                    Resource.Status.LOADING -> {
                        fragment.act.showLoading()
                    }
                    Resource.Status.SUCCESS -> {
                        fragment.act.hideLoading()
                        topUpLimit.value = result.data
                        // The limit is stored before the token load starts.
                        retrieveManualPaymentTokenV2(fragment, onLoadingEventListener)
                    }
                    Resource.Status.ERROR -> {
                        fragment.act.hideLoading()
                        // Result code -50001 goes to the caller's callback with the message
                        // instead of the error dialog; null data takes the dialog path.
                        if (result.data?.result_code ==
                           -50001) {
                            onTopUpErrorListener.onData(result.message)
                        } else {
                            ErrorDialogHelper.showError(fragment.act, result.message)
                        }
                    }
                    else -> {}
                }
            }
    }

    fun retrieveManualPaymentTokenV2(
        fragment: BaseFragment,
        onLoadingEventListener: LoadingEventListener
    ) {
        // There is no LOADING branch here; onLoadingFinished is called on both success and error.
        repository.retrieveManualPaymentToken()
            .observe(fragment.viewLifecycleOwner) { result ->
                when (result.status) {
                    Resource.Status.SUCCESS -> {
                        val tokenList = try {
                            // A missing list string becomes "[]", which parses to an empty list.
                            // If Gson returns null, the !! throws and the catch turns it into an
                            // empty list.
                            Gson().fromJson<ArrayList<ManualPaymentTokenData>>(
                                result.data?.manual_payment_token_list
                                    ?: "[]",
                                ManualPaymentTokenListType().type
                            )!!
                        } catch (e: Exception) {
                            Logger.root.error(e)
                            ArrayList()
                        }
                        manualPaymentTokens.value = tokenList
                        onLoadingEventListener.onLoadingFinished()
                    }
                    Resource.Status.ERROR -> {
                        // An empty list rather than null lets observers tell a finished failed
                        // load from a pending one.
                        manualPaymentTokens.value = ArrayList()
                        onLoadingEventListener.onLoadingFinished()
                        ErrorDialogHelper.showError(fragment.act, result.message)
                    }
                    else -> {}
                }
            }
    }
}
