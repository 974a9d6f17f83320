/*
 * Loads the current account's summary, auto-pay payment methods, batch payment setting and DSVA
 * methods on IO coroutines, and publishes each one through LiveData. refresh starts the loading
 * indicator and launches two requests: the account summary and the auto-pay request. When the
 * auto-pay job completes, the DSVA request starts, and onLoadingEnd then fires on the main thread.
 * Delete and update calls pass straight through to the repositories. setBatchPaymentType changes
 * only the setting held here.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentSetting
import com.calrevo.ffts.payment.model.remote.autopay.BatchPaymentType
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.payment.ElmeLinRepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener
import app.log.Logger

class PaymentManagementViewModel(
        private val repository: PaymentManagementRepository,
        private val dsvaManagementRepository: DSVAManagementRepository,
        private val elmeLinRepository: ElmeLinRepository,
        private val accountRepository: AccountRepository
) : ViewModel() {

    val autoPaymentListData = MutableLiveData<MutableList<ElmeLinPaymentMethodRemoteData>>()
    val dsvaMethodsData = MutableLiveData<ArrayList<ElmeLinPaymentMethodRemoteData>>()
    val accountSummaryData = MutableLiveData<RetrieveAccountSummaryResp?>()

    private val batchPaymentSettingData = MutableLiveData<BatchPaymentSetting?>()
    /**
     * Observers get this read-only view, so only this class can post batch settings.
     */
    val batchPaymentSettingLiveData: LiveData<BatchPaymentSetting?> = batchPaymentSettingData

    private fun retrieveAccountSummary() {
        val startTime = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            // If no AccountConfig is stored, a null account id is passed to the repository
            // unchanged.
            val accountId = AccountConfig.load(MainApplication.application)?.account_id
            val response = accountRepository.retrieveAccountSummaryV2(accountId)
            accountSummaryData.postValue(response)
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveAccountSummary().end, cost: ${endTime.timeInMillis - startTime.timeInMillis} ms")
        }
    }

    /**
     * Notifies the listener on the main thread once the request has finished.
     */
    private fun retrieveDSVAAutoPaymentMethod(listener: LoadingEventListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = dsvaManagementRepository.retrieveDsvaAutoPaymentMethodV2()
            dsvaMethodsData.postValue(list)
        }.invokeOnCompletion {
            // Completion handlers can run on the IO worker thread, so the listener callback is
            // moved to Main.
            CoroutineScope(Dispatchers.Main).launch {
                listener.onLoadingEnd()
            }
        }
    }

    fun deletePaymentToken(tokenId: String?) = elmeLinRepository.deletePaymentToken(tokenId)

    /**
     * The account summary request is not awaited, so onLoadingEnd can fire before
     * accountSummaryData is posted.
     */
    fun refresh(listener: LoadingEventListener) {
        listener.onLoadingStart()
        retrieveAccountSummary()
        retrieveUserAutoPayPaymentMethod(listener)
    }


    fun retrieveUserAutoPayPaymentMethod(listener: LoadingEventListener) {
        Logger.root.tag("homeFragmentDataRefresh").info("sam/accountHome, start api: retrieveUserAutoPayPaymentMethod")
        val startTime = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            val accountId = AccountConfig.load(MainApplication.application)?.account_id
            val paymentMethodList = repository.retrievePaymentMethodAndPaymentReference(accountId)
            // A null response posts an empty list rather than leaving the old list in place, and
            // the batch setting is posted as null.
            val elmeLinPaymentMethodList = paymentMethodList?.autoPaymentList ?: arrayListOf()
            val batchPaySettings = paymentMethodList?.batchPaymentSetting

            autoPaymentListData.postValue(elmeLinPaymentMethodList)
            batchPaymentSettingData.postValue(batchPaySettings)
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.debug("apiCheck, retrieveUserAutoPayPaymentMethod().end, cost: ${endTime.timeInMillis - startTime.timeInMillis} ns")
            // The DSVA fetch starts only after the auto-pay job ends, whether it succeeded or
            // failed, so onLoadingEnd comes last in this chain.
            retrieveDSVAAutoPaymentMethod(listener)
        }
    }

    fun updateAutoPaymentMethodSequence(aalId: String?) = elmeLinRepository.updateAutoPaymentMethodSequence(aalId)

    fun updateBatchPayment(batchPaymentType: BatchPaymentType) = repository.updateBatchPayment(batchPaymentType)

    fun setBatchPaymentType(batchPaymentType: BatchPaymentType) {
        // If no setting has been loaded yet, this posts null. Because postValue is asynchronous,
        // reading value right after this call still returns the old setting.
        val batchPaymentSetting = batchPaymentSettingData.value?.copy(batchPaymentType = batchPaymentType)
        batchPaymentSettingData.postValue(batchPaymentSetting)
    }
}
