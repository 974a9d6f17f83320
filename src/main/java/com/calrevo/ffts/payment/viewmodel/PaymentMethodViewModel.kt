/*
 * Holds the payment screen's state as LiveData and passes payment actions to PaymentRepository. A
 * request for arrear methods starts the loading indicator and fetches the available methods on an
 * IO coroutine, which also starts loading the breadcrumb. When that job completes, saved payment
 * tokens are fetched, and the indicator is finished on the main thread only after that second job
 * ends. The three pay methods return the repository's LiveData unchanged and leave this class's
 * state alone. The step index moves the screen between components.
 */
package com.calrevo.ffts.payment.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.navigation.CreatePaymentBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.calrevo.ffts.payment.model.remote.manual_payment.PaymentAreaMethodData
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.service.remote.Resource
import com.veldevex.core.activity.BaseActivity
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener

/**
 * @memberOf payment.viewmodel
 */
class PaymentMethodViewModel(

    private val paymentRepository: PaymentRepository

) : ViewModel() {

    /**
     * Posted from an IO coroutine, so observers receive it on the main thread some time after the
     * repository call returns.
     */
    val savedPaymentMethods = MutableLiveData<ArrayList<ManualPaymentTokenData>>()

    val availablePaymentArrearMethods = MutableLiveData<ArrayList<PaymentAreaMethodData>>()

    val createPaymentBreadCrumb: MutableLiveData<CreatePaymentBreadCrumb?> = MutableLiveData()

    /**
     * Starts at step 0 and changes only through setStepIndex; outside code reads it through the
     * read-only stepIndex.
     */
    private val mutableStepIndex = MutableLiveData(0)

    val stepIndex: LiveData<Int>
        get() = mutableStepIndex

    private fun retrieveAvailablePaymentArrearMethod(
        act: BaseActivity,
        amountTotal: String,
        onLoadingEventListener: LoadingEventListener
    ) {
        onLoadingEventListener.onLoadingStart()

        // The job is kept so that the saved-method request can be chained after it; the coroutine
        // has its own scope and is not cancelled when the ViewModel is cleared.
        val job = CoroutineScope(Dispatchers.IO).launch {
            val paymentMethodList: ArrayList<PaymentAreaMethodData> = paymentRepository
                .retrieveAvailablePaymentArrearMethod(amountTotal)
            availablePaymentArrearMethods.postValue(paymentMethodList)
            // getBreadCrumb launches a separate coroutine, so this job can complete before the
            // breadcrumb is posted.
            getBreadCrumb(act)
        }

        // The saved-method request begins only after the arrear-method job has finished, so the
        // two repository calls run one after the other.
        job.invokeOnCompletion {
            retrieveSavedPaymentMethod(onLoadingEventListener)
        }
    }

    private fun retrieveSavedPaymentMethod(onLoadingEventListener: LoadingEventListener) {
        CoroutineScope(Dispatchers.IO).launch {
            val paymentTokenDataList = paymentRepository
                .retrieveManualPaymentTokenV2()

            savedPaymentMethods.postValue(paymentTokenDataList)
        }.invokeOnCompletion {
            // The completion handler may run on an IO thread, so the listener callback is moved to
            // Main.
            CoroutineScope(Dispatchers.Main)
                .launch { onLoadingEventListener.onLoadingFinished() }
        }
    }

    fun getBreadCrumb(act: BaseActivity) {
        CoroutineScope(Dispatchers.IO).launch {
            // Loading happens off the main thread; if load returns null, null is posted to
            // createPaymentBreadCrumb.
            val config = NavigationBreadCrumbConfig.load(act)
                createPaymentBreadCrumb.postValue(config?.createPaymentBreadCrumb)
        }.invokeOnCompletion {

        }
    }

    fun payWithTransactions(
        strPaymentMethod: String,
        transactionIdList:  ArrayList<String>,
        isManual: Boolean,
        paymentMethodId:String?,
        tokenId:String?,
        paymentSuccessURL: String,
        amountTotal: BigDecimal,
    ): LiveData<Resource<MakePaymentResponse>> {

        // The caller has to observe the returned LiveData to see the progress and result of the
        // payment.
        return paymentRepository.makePaymentRequest(
            strPaymentMethod,
            transactionIdList,
            isManual,
            paymentMethodId,
            tokenId,
            paymentSuccessURL,
            amountTotal)
    }

    fun paySpecialBilling(
        strPaymentMethod: String,
        specialBillingNo: String,
        isManual: Boolean,
        paymentMethodId:String?,
        tokenId:String?,
        paymentSuccessURL: String,
        amountTotal: BigDecimal,
    ): LiveData<Resource<MakePaymentResponse>> {

        // The repository takes amountTotal third here, unlike makePaymentRequest, where it comes
        // last.
        return paymentRepository.makeSpecialBillingPayment(
            strPaymentMethod,
            specialBillingNo,
            amountTotal,
            isManual,
            paymentMethodId,
            tokenId,
            paymentSuccessURL)
    }

    /**
     * Follows the same argument order as paySpecialBilling, with the lump-sum number in place of
     * the billing number.
     */
    fun payLumpSum(strPaymentMethod: String, lumpSumNo: String, isManual: Boolean, paymentMethodId: String?, tokenId: String?,
                   paymentSuccessURL: String, amountTotal: BigDecimal): LiveData<Resource<MakePaymentResponse>> =
        paymentRepository.makeLumpSumPayment(strPaymentMethod, lumpSumNo, amountTotal, isManual, paymentMethodId, tokenId, paymentSuccessURL)

    fun requestAvailablePaymentArrearMethod(act : BaseActivity,
                                            amountTotal: String,
                                            onLoadingEventListener: LoadingEventListener) {
        retrieveAvailablePaymentArrearMethod(act, amountTotal, onLoadingEventListener)
    }

    fun removeSavedPaymentMethod(paymentMethodId: String?) =
        paymentRepository.removeSavedPaymentMethod(paymentMethodId)

    fun saveSpecialBillingNavigationConfig(act: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            // If load returns null, the safe calls skip both the assignment and the save, so
            // nothing is stored.
            val config = NavigationBreadCrumbConfig.load(act)
            config?.createPaymentBreadCrumb = CreatePaymentBreadCrumb.SpecialBilling
            config?.saveIntoSharedPref()
        }.invokeOnCompletion {

        }
    }

    //Mark: Navigate between component
    fun setStepIndex(index: Int) {
        // postValue lets any thread call this, but if several indexes are posted before the main
        // thread runs, observers may see only the last one.
        mutableStepIndex.postValue(index)
    }
}
