/*
 * Loads and holds DSVA account data for the UI, keeping each item in its own LiveData: account
 * summary, statement list, auto-payment methods, top-up setting, the two thresholds and the
 * one-time top-up limit. The data is loaded in one of two ways. loadDsvaData starts five
 * independent coroutine loads on Dispatchers.IO, and each one ticks its own slot in the shared
 * loadingStates array when it ends. The fragment-bound methods instead chain repository LiveData
 * calls one after another: they show the fragment's loading indicator and hide it at the last step
 * or on an error that ends the chain. Write operations only pass through to the repository, and
 * their results are observed by the caller.
 */
package com.calrevo.ffts.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.base.BaseFragment
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.GetDSVATopUpSettingResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RetrieveDsvaOneTimeTopUpLimitResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.model.remote.statement.StatementData
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetDsvaElmeLinThresholdResp
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentResp
import com.calrevo.ffts.model.remote.payment.dsva.statement.DownloadDSVAStatementResp
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import web.LoadingEventListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Every network call goes through these two repositories. The account id for the summary comes
 * from AccountConfig, loaded with the application context.
 */
class DSVAManagementViewModel(
    private val dsvaRepository: DSVAManagementRepository,
    private val accountRepository: AccountRepository
) : ViewModel() {

    /**
     * Starts as an empty list. Each load replaces the whole list rather than appending to it.
     */
    val statementList = MutableLiveData<MutableList<StatementData>>(ArrayList())
    /**
     * Only retrieveAccountSummary writes this field, through postValue. Outside code can observe
     * it but cannot replace it.
     */
    var accountSummary = MutableLiveData<RetrieveAccountSummaryResp>()
        private set
    val autoPaymentMethods = MutableLiveData<MutableList<ElmeLinPaymentMethodRemoteData>>(ArrayList())
    val topUpSetting = MutableLiveData<GetDSVATopUpSettingResp?>()
    /**
     * Written both by the fragment chain and by the loadDsvaData load, so whichever posts last is
     * the value observers keep.
     */
    val oneTimeTopUpThreshold = MutableLiveData<RequestDsvaOneTimeTopUpThresholdResp?>(null)
    val elmeLinThreshold = MutableLiveData<RequestDsvaElmeLinThresholdResp?>()
    val oneTimeTopUpLimit = MutableLiveData<RetrieveDsvaOneTimeTopUpLimitResp?>()
    /**
     * One array instance is mutated in place and reposted by every loader, and index i becomes
     * true when its load ends. For example, after the payment methods and the limit finish, it
     * holds [true, false, false, false, true]. All five true means every load started by
     * loadDsvaData has completed.
     */
    val loadingStates = MutableLiveData(Array(5) { false }) // [paymentMethods, topUpSetting, threshold, autoThreshold, limit]

    /**
     * 刷新账户数据
     */
    fun refreshAll(onLoadingEventListener: LoadingEventListener) {
        // 刷新账户数据
        retrieveAccountSummary()
        // 刷新DSVA管理相关数据
        loadDsvaData(onLoadingEventListener)
        // 刷新账单列表
        retrieveStatementList()
    }


    /**
     * 获取 DSVA 账单列表
     */
    private fun retrieveStatementList() {
        // Captured before launch, so the logged cost covers coroutine scheduling as well as the
        // repository call.
        val startTime = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            // A null result becomes a fresh empty list, so observers never receive null here.
            statementList.postValue(dsvaRepository.getDsvaStatementList() ?: ArrayList())
        }.invokeOnCompletion {
            // invokeOnCompletion fires once the job ends, on the thread that completed it. The
            // cost is end minus start, so a start of 1000 and an end of 1350 logs "cost: 350 ms".
            val endTime = Calendar.getInstance()
            Logger.root.debug("apiCheck, getDSVAStatementList().end, cost: ${endTime.timeInMillis - startTime.timeInMillis} ms")
        }
    }

    /**
     * Loads the top-up setting; when chainNext is set, continues with the one-time top-up threshold
     */
    fun getDsvaTopUpSetting(fragment: BaseFragment, chainNext : Boolean =false) {
        // Each call adds a new observer bound to the fragment's view lifecycle, so updates stop
        // reaching it once that view is destroyed.
        val liveData = dsvaRepository.getDsvaTopUpSetting()
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // In chained mode the indicator stays visible through the later steps until
                    // retrieveOneTimeTopUpLimitV1 hides it.
                    fragment.act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    Logger.root.debug("getDSVAStatementList(), data: ${resource.data}")
                    topUpSetting.postValue(resource.data)
                    if(chainNext){
                        requestOneTimeTopUpThreshold(fragment, true)
                    }
                    else{
                        fragment.act.hideLoading()
                    }
                }

                Resource.Status.ERROR -> {
                    // An error clears the cached setting to null but does not break the chain, so
                    // the threshold and limit steps still run when chainNext is true.
                    topUpSetting.postValue(null)
                    if(chainNext){
                        requestOneTimeTopUpThreshold(fragment, true)
                    }
                    else{
                        fragment.act.hideLoading()
                    }
                }
            }
        })
    }

    /**
     * Runs in parallel with the other loads started by loadDsvaData and owns slot 1 of
     * loadingStates.
     */
    private fun getDsvaTopUpSettingV2Load() {
        CoroutineScope(Dispatchers.IO).launch {
            topUpSetting.postValue(dsvaRepository.getDsvaTopUpSettingV2())
        }.invokeOnCompletion {
            // Reads the shared array, sets only its own index and reposts the same instance, so
            // progress already recorded in the other slots is kept.
            val states = loadingStates.value ?: arrayOf()
            states[1] = true
            loadingStates.postValue(states)
        }
    }

    /**
     * Loads the top-up setting, then requests the auto top-up threshold
     */
    fun getDsvaTopUpSettingV2(fragment: BaseFragment) {
        // The chain runs top-up setting, then requestElmeLinThresholdV2, then
        // retrieveOneTimeTopUpLimit. The indicator shown here is hidden by the final step, or by
        // an error in the threshold step.
        val liveData = dsvaRepository.getDsvaTopUpSetting()
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    Logger.root.debug("getDSVAStatementList(), data: ${resource.data}")
                    topUpSetting.postValue(resource.data)
                    requestElmeLinThresholdV2(fragment)
                }

                // A failed setting load still continues to the threshold step, with topUpSetting
                // cleared to null.
                Resource.Status.ERROR -> {
                    topUpSetting.postValue(null)
                    requestElmeLinThresholdV2(fragment)
                }
            }
        })
    }

    /**
     * Requests the one-time top-up threshold; when chainNext is set, continues with the auto top-up threshold
     */
    fun requestOneTimeTopUpThreshold(fragment: BaseFragment, chainNext : Boolean) {
        val liveData = dsvaRepository.requestDsvaOneTimeTopUpThreshold()
        // LOADING falls into the empty else branch, so this step neither shows nor hides the
        // indicator.
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    Logger.root.debug("requestDSVAOneTimeTopUpThreshold(), data: ${resource.data}")
                    oneTimeTopUpThreshold.postValue(resource.data)
                    // chainNext is passed on, so the limit step at the end of the chain runs with
                    // its error dialog suppressed.
                    if(chainNext){
                        requestElmeLinThreshold(fragment, chainNext)
                    }
                }

                Resource.Status.ERROR -> {
                    // On error, whatever data the Resource carries is posted, and it may be null.
                    oneTimeTopUpThreshold.postValue(resource.data)
                    if(chainNext){
                        requestElmeLinThreshold(fragment, chainNext)
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Owns slot 2 of loadingStates, which it marks when the job ends.
     */
    private fun fetchOneTimeTopUpThresholdV2() {
        CoroutineScope(Dispatchers.IO).launch {
            oneTimeTopUpThreshold.postValue(dsvaRepository.requestDsvaOneTimeTopUpThresholdV2())
        }.invokeOnCompletion {
            val states = loadingStates.value ?: arrayOf()
            states[2] = true
            loadingStates.postValue(states)
        }
    }


    /**
     * Requests the auto top-up threshold, then retrieves the one-time top-up limit
     * @param chainNext if true, errors of the one-time top-up limit are not shown
     * @param fragment
     */
    fun requestElmeLinThreshold(fragment: BaseFragment, chainNext : Boolean = false) {
        // Both outcomes continue to retrieveOneTimeTopUpLimitV1 with chainNext as its silent flag.
        // A direct call keeps the default false, so a limit error shows a dialog. Inside the chain
        // started by getDsvaTopUpSetting(chainNext = true) it does not.
        val liveData = dsvaRepository.requestDsvaElmeLinThreshold()
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    Logger.root.debug("requestDSVAElmeLinThreshold(), data: ${resource.data}")
                    elmeLinThreshold.postValue(resource.data)
                    retrieveOneTimeTopUpLimitV1(fragment, chainNext)
                }
                Resource.Status.ERROR -> {
                    // A failed threshold load clears the cached value but still requests the
                    // limit.
                    elmeLinThreshold.postValue(null)
                    retrieveOneTimeTopUpLimitV1(fragment, chainNext)
                }
                else -> {}
            }
        })
    }

    /**
     * Owns slot 3 of loadingStates.
     */
    private fun fetchElmeLinThreshold() {
        CoroutineScope(Dispatchers.IO).launch {
            elmeLinThreshold.postValue(dsvaRepository.requestDsvaElmeLinThresholdV2())
        }.invokeOnCompletion {
            val states = loadingStates.value ?: arrayOf()
            states[3] = true
            loadingStates.postValue(states)
        }
    }

    /**
     * 刷新账户数据
     */
    private fun retrieveAccountSummary() {
        val startTime = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            // If AccountConfig.load returns null, the safe call passes a null account id to the
            // repository.
            accountSummary.postValue(accountRepository.retrieveAccountSummaryV2(AccountConfig.load(
                MainApplication.application)?.account_id))
        }.invokeOnCompletion {
            val endTime = Calendar.getInstance()
            Logger.root.debug("apiCheck, retrieveAccountSummary().end, cost: ${endTime.timeInMillis - startTime.timeInMillis} ms")
        }
    }

    /**
     * Retrieves the one-time top-up limit; last step of the getDsvaTopUpSettingV2 chain
     */
    private fun retrieveOneTimeTopUpLimit(fragment: BaseFragment) {
        // Final step of the getDsvaTopUpSettingV2 chain. Success and error both hide the
        // indicator, and an error also shows resource.message in a dialog.
        val liveData = dsvaRepository.retrieveDsvaOneTimeTopUpLimit()
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    Logger.root.debug("retrieveDsvaOneTimeTopUpLimit(), data: ${resource.data}")
                    oneTimeTopUpLimit.postValue(resource.data)
                    fragment.act.hideLoading()
                }
                Resource.Status.ERROR -> {
                    // The cached limit is cleared on failure, so observers do not keep a value
                    // from an earlier load.
                    oneTimeTopUpLimit.postValue(null)
                    fragment.act.hideLoading()
                    ErrorDialogHelper.instance.showError(fragment.act, resource.message)
                }
            }
        })
    }

    /**
     * Retrieves the one-time top-up limit; errors are not shown when silent is set
     */
    private fun retrieveOneTimeTopUpLimitV1(fragment: BaseFragment, silent : Boolean) {
        val liveData = dsvaRepository.retrieveDsvaOneTimeTopUpLimit()
        // Identical to retrieveOneTimeTopUpLimit except that the error dialog depends on silent.
        // The indicator is hidden on success and on error either way.
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    Logger.root.debug("retrieveDsvaOneTimeTopUpLimit(), data: ${resource.data}")
                    oneTimeTopUpLimit.postValue(resource.data)
                    fragment.act.hideLoading()
                }
                Resource.Status.ERROR -> {
                    oneTimeTopUpLimit.postValue(null)
                    fragment.act.hideLoading()
                    if(!silent){
                        ErrorDialogHelper.instance.showError(fragment.act, resource.message)
                    }
                }
            }
        })
    }

    /**
     * Owns slot 4 of loadingStates.
     */
    private fun retrieveOneTimeTopUpLimitV2() {
        CoroutineScope(Dispatchers.IO).launch {
            oneTimeTopUpLimit.postValue(dsvaRepository.retrieveDsvaOneTimeTopUpLimitV2())
        }.invokeOnCompletion {
            val states = loadingStates.value ?: arrayOf()
            states[4] = true
            loadingStates.postValue(states)
        }
    }

    fun loadDsvaData(onLoadingEventListener: LoadingEventListener){
        // Only onLoadingStart is called here. Progress of the five loads is reported through
        // loadingStates, not through this listener.
        onLoadingEventListener.onLoadingStart()
        // The reset clears the array in place before any job starts, so a load that finishes
        // quickly sets its slot after the clear and is not wiped by it.
        resetLoadingStates()

        // retrieveDsvaAutoPaymentMethodV2
        retrieveAutoPaymentMethod()
        // load top-up settings
        getDsvaTopUpSettingV2Load()
        // load one-time top-up threshold
        fetchOneTimeTopUpThresholdV2()
        // load auto top-up threshold
        fetchElmeLinThreshold()
        // load one-time top-up limit
        retrieveOneTimeTopUpLimitV2()
    }

    /**
     * 重置所有加载状态
     */
    fun resetLoadingStates() {
        // Falls back to an empty array when the value is null, in which case the loop does
        // nothing.
        val states = loadingStates.value ?: arrayOf()
        // Clears the live instance in place, so the change is visible to readers of
        // loadingStates.value at once, before the posted value is dispatched.
        for (i in 0 until states.size) states[i] = false
        loadingStates.postValue(states)
    }

    /**
     * The listener is optional. loadDsvaData passes none, while updatePaymentMethodSequence passes
     * one to learn when the reload ends.
     */
    fun retrieveAutoPaymentMethod(onLoadingEventListener : LoadingEventListener? = null){
        // Start is signalled on the caller's thread before the fetch is launched.
        onLoadingEventListener?.onLoadingStart()
        CoroutineScope(Dispatchers.IO).launch {
            // Set on the main thread before slot 0 is marked done, so the list is there when the
            // loading-states observer renders it.
            val methods = dsvaRepository.retrieveDsvaAutoPaymentMethodV2()
            withContext(Dispatchers.Main) { autoPaymentMethods.value = methods }
        }.invokeOnCompletion {
            // Owns slot 0 of loadingStates, marked after the list has been set on the main thread.
            val states = loadingStates.value ?: arrayOf()
            states[0] = true
            loadingStates.postValue(states)
            onLoadingEventListener?.apply {
                // The completion handler may run on an IO thread, so onLoadingFinished is moved to
                // Main for any UI work it does.
                CoroutineScope(Dispatchers.Main).launch {
                    onLoadingFinished()
                }
            }

        }
    }

    /**
     * Middle step of the getDsvaTopUpSettingV2 chain. On success it hands the same fragment to
     * retrieveOneTimeTopUpLimit.
     */
    private fun requestElmeLinThresholdV2(fragment: BaseFragment) {
        val liveData = dsvaRepository.requestDsvaElmeLinThreshold()
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // Shows the indicator again in case an earlier step's state changed it. Hiding
                    // is left to the final step or to the error branch below.
                    fragment.act.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    Logger.root.debug("requestDSVAElmeLinThresholdV2(), data: ${resource.data}")
                    elmeLinThreshold.postValue(resource.data)
                    retrieveOneTimeTopUpLimit(fragment) // next in chain
                }
                // Unlike requestElmeLinThreshold, an error ends this chain here. The error is
                // shown and the one-time limit is not requested.
                Resource.Status.ERROR -> {
                    elmeLinThreshold.postValue(null)
                    fragment.act.hideLoading()
                    ErrorDialogHelper.instance.showError(fragment.act, resource.message)
                }
            }
        })
    }

    // ---------------------- LiveData方法 ----------------------

    fun setOneTimeTopUpThreshold(amount : Int): LiveData<Resource<BaseResponse>> {
        // Returns the repository's LiveData for the caller to observe. The cached
        // oneTimeTopUpThreshold is not updated here.
        return dsvaRepository.setDsvaOneTimeTopUpThreshold(amount)
    }

    /**
     * Passes the threshold and the top-up amount through unchanged. The cached elmeLinThreshold is
     * not refreshed by this call.
     */
    fun setElmeLinThreshold(threshold: Long, amount: Long): LiveData<Resource<SetDsvaElmeLinThresholdResp>> {
        return dsvaRepository.setDsvaElmeLinThreshold(threshold, amount)
    }

    /**
     * 获取 DSVA 支付链接
     */
    fun getDsvaPaymentLink(pme: PaymentMethodEnum?, paymentSuccessURL : String): LiveData<Resource<SetupDSVAAutomatePaymentResp>> {
        // A null payment method is passed through unchanged together with the success URL.
        return dsvaRepository.setupDsvaAutomatePayment(pme, paymentSuccessURL)
    }

    fun updatePaymentMethodSequence(fragment: BaseFragment, onLoadingEventListener: LoadingEventListener, sequence: String?){
        // A null sequence is passed to the repository as-is.
        val liveData = dsvaRepository.updateDsvaAutoPaymentMethodSequence(sequence)
        liveData.observe(fragment.viewLifecycleOwner, Observer { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    fragment.act.showLoading()
                }
                // This branch does not hide the indicator. The reload signals the listener through
                // onLoadingFinished once the list job ends.
                Resource.Status.SUCCESS -> {
                    // reload auto payment methods
                    retrieveAutoPaymentMethod(onLoadingEventListener)
                }
                Resource.Status.ERROR -> {
                    // On failure the list is not reloaded, so autoPaymentMethods keeps its
                    // previous order.
                    fragment.act.hideLoading()
                    ErrorDialogHelper.instance.showError(fragment.act, resource.message)
                }
            }
        })
    }

    fun removeDsvaPaymentMethod(payment_method_id : String): LiveData<Resource<BaseResponse>>{
        // The cached autoPaymentMethods list is not changed by this call.
        return dsvaRepository.removeDsvaAutoPaymentMethod(payment_method_id)
    }

    /*
    * Downloads the statement of the given month with the encrypt manager
    * */
    fun getEncryptedStatement(encryptManager: SessionCipher, monthPeriod : StatementData): LiveData<Resource<DownloadDSVAStatementResp>>{
        // Hands the given SessionCipher and the chosen month's StatementData to the repository,
        // and returns its LiveData for the caller to observe.
        return dsvaRepository.downloadDsvaStatement(encryptManager, monthPeriod)
    }
}
