/*
 * Loads the data for setting up automatic payment. A request for arrear options starts the loading
 * indicator and fetches the options response on an IO coroutine. It parses the JSON list inside
 * that response and posts both the parsed list and the response. When that job completes, disabled
 * DDA tokens are fetched, and the indicator finishes only after that second job ends.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.model.remote.payment.autopay.AvailablePaymentArrearsOption
import com.calrevo.ffts.model.remote.payment.autopay.RetrieveAvailablePaymentArrearsOptionResp
import com.calrevo.ffts.repository.payment.DDARepository
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener

class SetupAutoPayViewModel(
        private val dsvaRepository: DSVAManagementRepository,
        private val ddaRepository: DDARepository
) : ViewModel() {

    val availablePaymentArrearOptions = MutableLiveData<ArrayList<AvailablePaymentArrearsOption>>()

    val arrearOptionResp = MutableLiveData<RetrieveAvailablePaymentArrearsOptionResp>()

    val disabledDdaTokens = MutableLiveData<ArrayList<DDAAccountItem>>()

    /**
     * Returns whatever the repository's enable call returns; nothing in this ViewModel changes.
     */
    fun getDsvaLiveData() = dsvaRepository.enableDsvaAutoPayment()

    private fun retrieveDisabledDDAToken(
        onLoadingEventListener: LoadingEventListener
    ) {
        CoroutineScope(Dispatchers.IO)
                .launch {
                    val dataList = ddaRepository.retrieveElmeLinDisabledDdaTokenV2()
                    disabledDdaTokens.postValue(dataList)
                }.invokeOnCompletion {
                    // Runs in the completion handler on whatever thread finishes the job, with no
                    // switch to Main.
                    onLoadingEventListener.onLoadingFinished()
                }
    }

    fun retrieveAvailablePaymentArrearOption(
            onLoadingEventListener: LoadingEventListener
    ) {
        onLoadingEventListener.onLoadingStart()

        CoroutineScope(Dispatchers.IO)
                .launch {
                    val result = dsvaRepository.retrieveAvailablePaymentArrearOption()

                    val dataList: ArrayList<AvailablePaymentArrearsOption> = try {
                        val listType = object : TypeToken<ArrayList<AvailablePaymentArrearsOption>>() {}.type

                        // A null response or a null list field parses "[]" into an empty list. A
                        // field holding two JSON objects yields two options. Malformed JSON is
                        // caught below and also gives an empty list.
                        Gson().fromJson<ArrayList<AvailablePaymentArrearsOption>>(result?.payment_arrear_option_list ?: "[]", listType)
                    } catch (e: Exception) {
                        Logger.warn(e)
                        arrayListOf<AvailablePaymentArrearsOption>()
                    }

                    Logger.debug("retrieveAvailablePaymentArrearOption(), dataList: ${dataList}")
                    // A null response leaves arrearOptionResp at its previous value, while the
                    // list below is always posted, even when empty.
                    result?.let {
                        arrearOptionResp.postValue(it)
                    }
                    availablePaymentArrearOptions.postValue(dataList)
                }.invokeOnCompletion {
                    // Disabled tokens are fetched only after the options are posted, so the two
                    // requests run in sequence.
                    retrieveDisabledDDAToken(onLoadingEventListener)
                }
    }
}
