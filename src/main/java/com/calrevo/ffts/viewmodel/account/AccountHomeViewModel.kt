package com.calrevo.ffts.viewmodel.account

import app.account.AccountConfigUpdater
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.BaseFragment
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.model.local.BackendLogData
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.LoginInfo
import com.calrevo.ffts.model.local.dsva.TopUpWithSevenElevenData
import com.calrevo.ffts.model.local.promotion.PromotionCreditCardData
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.calrevo.ffts.model.paymentconfig.callback.CallBackTypeEnum
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.model.remote.account.calrevo.CalrevoStatusResponse
import com.calrevo.ffts.model.remote.onlinesurvey.OnlineSurveyStatusResponse
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.remote_config.EncourageAutoPaymentRemoteConfig
import com.calrevo.ffts.model.remote.remote_config.EncourageAutoPaymentRemoteConfigConverter
import com.calrevo.ffts.model.remote.remote_config.TimeVaryingTollRemoteConfig
import com.calrevo.ffts.model.remote.remote_config.TimeVaryingTollRemoteConfigConverter
import com.calrevo.ffts.model.remote.toast.GetToastMessageResp
import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.repository.BackendLogRepository
import com.calrevo.ffts.repository.DriverCardRepository
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.account.XMSRepository
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.repository.payment.DSVAManagementRepository
import com.calrevo.ffts.repository.payment.PaymentManagementRepository
import com.calrevo.ffts.repository.promotion.PromotionRepository
import com.calrevo.ffts.repository.toast.ToastRepository
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.xms.GmsManager
import com.calrevo.ffts.service.xms.remote_config.XmsRemoteConfigManager
import com.calrevo.ffts.ui.main.landing.LandingConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import update.UpdateCheckCallback
import app.ui.dialog.ErrorDialogHelper
import version.AppVersion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import web.LoadingEventListener
import timber.log.Timber
import version.VersionControlManager
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * Each loader builds its own CoroutineScope and mostly attaches a handler through
 * invokeOnCompletion; kotlinx passes that handler null on normal completion and the exception on
 * failure or cancellation.
 */
class AccountHomeViewModel(
    private val accountRepository: AccountRepository,
    private val transactionRepository: TransactionRepository,
    private val paymentManagementRepository: PaymentManagementRepository,
    private var accountApprovalRepository: AccountApprovalRepository,
    private val pairingRepository: PairingRepository,
    private val xmsRepository: XMSRepository,
    private val myVehicleRepository: MyVehicleRepository,
    private val dsvaManagementRepository: DSVAManagementRepository,
    private val driverCardRepository: DriverCardRepository,
    private val backendLogRepository: BackendLogRepository,
    private val toastRepository: ToastRepository,
    private val promotionRepository: PromotionRepository,
    private val onlineSurveyRepository: OnlineSurveyRepository,
) : ViewModel() {

    /**
     * Plain fields with no notification; they are replaced only through setLoginInfo and
     * setLandingConfig, and landingConfig is what loadDataList hands to checkVersion.
     */
    internal var loginInfo: LoginInfo? = null
    internal var landingConfig: LandingConfig? = null

    /**
     * Posted by retrieveAccountSummary, and may hold null when the repository returns null;
     * shouldShowEncourageAutoPayment and retrieveUserAutoPayPaymentMethod read it synchronously.
     */
    val accountSummaryData = MutableLiveData<RetrieveAccountSummaryResp?>()
    val vehicleListData = MutableLiveData<ArrayList<RetrieveVehicleItem>?>()
    val accountApprovedListData = MutableLiveData<ArrayList<ApprovedListItem>?>()
    val driverPendingListData = MutableLiveData<ArrayList<DesignatedPendingListItem>?>()
    val driverPendingListV2Data = MutableLiveData<ArrayList<PairingDriverListItem>?>()
    val pendingVehiclePairingListData = MutableLiveData<ArrayList<PendingPairingListItem>?>()
    val driverCardListData = MutableLiveData<ArrayList<RetrieveDriverCardItem>?>()
    val pairingHistoryData = MutableLiveData<ArrayList<PairingHistoryListItem>?>()
    val autoPayMethodListData = MutableLiveData<ArrayList<ElmeLinPaymentMethodRemoteData>?>()
    val pairingStatusData = MutableLiveData<Boolean?>()
    /**
     * Source of account_id for the summary, transaction, payment-method, toast and survey-URL
     * calls; setIsTimeVaryingPlanChecked and setToastBeforeSetting replace it on the main thread.
     */
    val accountConfigData = MutableLiveData<AccountConfig?>()
    val txnShortListData = MutableLiveData<ArrayList<TransactionData>?>()
    val dsvaStatusData = MutableLiveData<NavigationBreadCrumbConfig?>()
    /**
     * Three loading flags; refreshPairingData clears the elements in place without calling
     * setValue, so observers are not notified by that reset.
     */
    val driverLoadingFlags = MutableLiveData(Array(3) { false })
    /**
     * Each private MutableLiveData is paired with a read-only LiveData, so only this ViewModel can
     * post into it.
     */
    private val promotionLandingData = MutableLiveData<PromotionLandingData>()
    val promotionLandingLiveData: LiveData<PromotionLandingData> = promotionLandingData
    private val specialBillingCountData = MutableLiveData<Int>()
    val specialBillingCountLiveData: LiveData<Int> = specialBillingCountData
    private val calrevoStatusData = MutableLiveData<CalrevoStatusResponse>()
    val calrevoStatusLiveData: LiveData<CalrevoStatusResponse> = calrevoStatusData
    private val onlineSurveyStatusData = MutableLiveData<OnlineSurveyStatusResponse>()
    val onlineSurveyStatusLiveData: LiveData<OnlineSurveyStatusResponse> = onlineSurveyStatusData

    // 主动获取在线调查URL的Channel
    private val surveyUrlChannel = Channel<String>()
    val surveyUrlFlow: Flow<String> = surveyUrlChannel.receiveAsFlow()

    /**
     * A rendezvous channel that is internal rather than private, so code in the same module can
     * send into it; each send suspends until a collector of paymentMethodFlow receives the value.
     */
    internal val paymentMethodChannel = Channel<Boolean>()
    val paymentMethodFlow = paymentMethodChannel.receiveAsFlow()

    // 检索自动支付方式后，发送账户摘要是否已加载的Channel
    internal val autoPayStatusChannel = Channel<Boolean>()
    val autoPayStatusFlow: Flow<Boolean> = autoPayStatusChannel.receiveAsFlow()


    /**
     * 处理账户摘要请求。
     * 1. 检索账户摘要。
     * 2. 检索交易简要列表。
     * 3. 检索用户自动支付付款方式。
     *
     * @param loadingEventListeners 加载事件监听器
     */
    internal fun handleAccountSummary(
        loadingEventListeners: LoadingEventListeners,
    ) {

        // The three calls each launch their own coroutine and return at once, so the summary,
        // transaction list and payment methods arrive in any order.
        retrieveAccountSummary(loadingEventListeners)
        // The transaction list reports its loading state through the group's driverCardLoading
        // listener.
        retrieveTxnShortList(loadingEventListeners.driverCardLoading)
        retrieveUserAutoPayPaymentMethod()

    }


    /**
     * 将驱动程序的帐户批准列表异步放置到 accountApprovedListData LiveData。
     *
     * 此方法在后台线程调用 retrieveAccountApprovedListV2 方法，
     * 从 accountApprovalRepository 检索帐户批准列表，
     * 然后通过 postValue 发布到 accountApprovedListData。
     *
     * @see CoroutineScope
     * @see Dispatchers.IO
     * @see accountApprovedListData
     */
    internal fun retrieveDriverAccountApprovedList() {
        Timber.tag("homeFragmentDataRefresh").i("retrieveAccountApprovedList()")
        // The start time is captured before the launch and handed to the completion handler
        // together with this ViewModel.
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            val dataList = accountApprovalRepository.retrieveAccountApprovedListV2()
            // postValue is used because this runs on an IO thread; if several posts land before
            // the main thread runs, observers only see the last one.
            accountApprovedListData.postValue(dataList)
        }.invokeOnCompletion(DriverAccountApprovedListErrorHandler(startDate, this@AccountHomeViewModel))
    }


    /**
     * 异步检索司机卡列表，并将其发布到 driverCardListData。
     *
     * @param loadingEventListener 处理加载事件的监听器
     * @see LoadingEventListener
     */
    private fun retrieveDriverCardList(
        loadingEventListener: LoadingEventListener
    ) {

        // Unlike the other pairing loaders, this one takes a listener and passes it to the
        // completion handler with the start time.
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            val dataList = driverCardRepository.retrieveDriverCardListV2()
            Timber.i("driverCard, retrieveDriverCardList(), dataList: $dataList")
            driverCardListData.postValue(dataList)

        }.invokeOnCompletion(DriverCardListErrorHandler(startDate, loadingEventListener))

    }

    /**
     * 检索指定帐户 ID 的驱动程序的待处理列表，
     * 并通过 postValue 发布到 driverPendingListData。
     *
     * @param accountId 检索待处理列表的帐户 ID。
     *
     * 不对accountId进行有效性检查
     */

    internal fun retrieveDriverPendingList(
        accountId: String
    ) {
        Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, retrievePendingDriverPairingListV2")
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            // accountId is forwarded unchanged, so a blank id reaches the repository as-is.
            val dataList = accountApprovalRepository.retrieveDriverPendingListForAccount(accountId)
            driverPendingListData.postValue(dataList)

        }.invokeOnCompletion(DriverPendingListErrorHandler(startDate))
    }

    /**
     * 异步检索配对历史数据
     *
     * 此方法使用协程来处理后台 I/O，检索配对过程中涉及的车辆的历史记录。
     * 结果发布到 pairingHistoryData LiveData 对象；结果为空时发布空列表。
     *
     * @see CoroutineScope
     *
     * 涉及的可观察值：
     * - pairingHistoryData（MutableLiveData）：异步检索后更新。
     */
    private fun retrievePairingHistory() {
        Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, start api: retrievePairingHistory")
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            val dataList = pairingRepository.retrievePairingHistoryV2()
            // Null from the repository becomes an empty list, so this path never posts null to
            // pairingHistoryData.
            pairingHistoryData.postValue(dataList ?: arrayListOf())

        }.invokeOnCompletion(RetrievePairingHistoryEnd(startDate, this@AccountHomeViewModel))
    }


    private fun retrievePendingDriverPairingListV2(accountId: String) {
        Timber.i("alex/accountHome, retrievePendingDriverPairingListV2")
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            val dataList =
                pairingRepository.retrievePendingDriverPairingListV2(accountId)
            // Unlike the pairing history loader, this one posts the repository result as-is, null
            // included.
            driverPendingListV2Data.postValue(dataList)

        }.invokeOnCompletion(RetrievePendingDriverPairingListV2End(startDate))

    }


    /**
     * 异步检索待批准的车辆配对列表，并将其发布到 pendingVehiclePairingListData；
     * 结果为空时发布空列表。
     *
     * @see CoroutineScope
     * @see Dispatchers.IO
     */
    private fun retrievePendingVehiclePairingListLiveData() {
        Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, retrievePendingVehiclePairingListLiveData")
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            val dataList = pairingRepository.retrieveVehiclePairingListLiveData()
            pendingVehiclePairingListData.postValue(dataList ?: arrayListOf())

        }.invokeOnCompletion(RetrievePendingVehiclePairingListLiveDataEnd(startDate, this@AccountHomeViewModel))

    }

    /**
     * 在后台调度程序中读取共享首选项。
     *
     * 该过程是异步完成的，完成后通过接口 DataCallback 传递读取结果。
     *
     * @param dataCallback 读取完成后执行的回调
     */
    private fun retrieveSharedPreference(context: Context, dataCallback: DataCallback<AccountConfig?>) {
        // A mutable box shared by the coroutine, which fills element, and the completion lambda,
        // which reads it; element stays null if the read throws before assigning it.
        val accountConfig = Ref.ObjectRef<AccountConfig>()

        CoroutineScope(Dispatchers.IO).launch {
            // Calls the other overload of the same name, which takes the box, the context and this
            // ViewModel; different parameter types keep this call from recursing.
            retrieveSharedPreference(accountConfig, context, this@AccountHomeViewModel)
        }.invokeOnCompletion { cause ->
            // 完成时才读取结果
            RetrieveSharedPreferenceFailureHandler(dataCallback, accountConfig).invoke(cause)
        }

    }


    /**
     * 异步检索交易简要列表。
     * @param loadingEventListener 加载事件监听器
     *
     * 此功能：
     * 1. 在主线程处理加载状态。
     * 2. 读取帐户配置。
     * 3. 使用帐户ID检索交易简要列表。
     * 4. 将结果发布到 txnShortListData；结果为空时发布空列表。
     */
    private fun retrieveTxnShortList(loadingEventListener: LoadingEventListener) {
        val startDate = Calendar.getInstance()
        Timber.tag("homeFragmentDataRefresh").i("retrieveTxnList()")

        // The Main launch and the IO launch below are independent, so the start hook is not
        // guaranteed to run before the request or even before its completion handler.
        CoroutineScope(Dispatchers.Main).launch {
            retrieveTxnShortListStart(loadingEventListener)
        }

        CoroutineScope(Dispatchers.IO).launch {
            // Read on the IO thread at launch time; a null config sends accountId = null to the
            // repository.
            val accountConfig = accountConfigData.value
            var dataList = transactionRepository.retrieveTransactionShortList(
                accountId = accountConfig?.account_id
            )
                ?: arrayListOf()
            // A null result has already become an empty list, so the size logged below is 0 in
            // that case.
            txnShortListData.postValue(dataList)
            Timber.i("retrieveTxnList(), size: ${dataList.size}")
        }.invokeOnCompletion(RetrieveTxnShortListEndHandler(startDate, loadingEventListener))

    }

    fun updateCallBackConfig(dsvaTopUp: CallBackTypeEnum) {
        CoroutineScope(Dispatchers.IO).launch {
            // Persists the chosen callback type on an IO thread; the caller gets no result or
            // completion signal.
            saveCallBackConfig(dsvaTopUp)
        }.invokeOnCompletion(UpdateCallBackConfigNoOp)
    }


    /**
     * 以异步方式检索自动付款方式列表并将结果发布到 autoPayMethodListData，
     * 然后用其中的信用卡付款方式检索特别活动。
     */
    private fun retrieveUserAutoPayPaymentMethod() {
        Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, start api: retrieveUserAutoPayPaymentMethod")

        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {

            // The account id is taken when the coroutine starts, so a config set after this point
            // is not used for this request.
            val accountConfig = accountConfigData.value
            val dataList =
                paymentManagementRepository.retrievePaymentMethodV2(accountConfig?.account_id)
            // Posted before the promotion filtering, so observers see the methods even if the
            // later steps are delayed.
            autoPayMethodListData.postValue(dataList ?: arrayListOf())
            // Keeps only the entries whose payment_type equals the credit-card method name; for
            // example, one credit card and one other method give a one-item list, and a null
            // dataList gives an empty list through orEmpty.
            val promotionCreditCardDataList =
                dataList?.filter { it.payment_type == PaymentMethodEnum.CreditCard.methodName }
                    ?.map { PromotionCreditCardData.convertFromRemoteData(it) }
                    .orEmpty()
            // Sends true only if a summary had already been posted when the methods arrived, and
            // the value need not come from this round's summary request; because the channel is
            // rendezvous, this coroutine waits here until a collector receives, and
            // getSpecialEvent is not called until then.
            autoPayStatusChannel.send(accountSummaryData.value != null)
            getSpecialEvent(promotionCreditCardDataList)
        }.invokeOnCompletion(RetrieveUserAutoPayPaymentMethodEnd(startDate))
    }

    /**
     * 异步检索特别活动，并将转换后的数据连同信用卡列表发布到 promotionLandingData。
     *
     * @param creditCardDataList 用户的信用卡付款方式
     */
    private fun getSpecialEvent(creditCardDataList: List<PromotionCreditCardData>) {
        // The event request runs in a separate scope with no completion handler, after the
        // payment-method coroutine has sent its status.
        CoroutineScope(Dispatchers.IO).launch {
            val specialEventResponse = promotionRepository.getSpecialEvent()
            // A null response leaves promotionLandingData unchanged.
            specialEventResponse?.let {
                val landingData = PromotionLandingData.convertFromResponse(it)
                // The user's credit-card list is attached to the converted landing data before it
                // is posted, so observers receive both together.
                landingData.updatedCreditCardDataList(creditCardDataList)
                promotionLandingData.postValue(landingData)
            }
        }
    }

    /**
     * 使用当前的 LandingConfig 进行版本检查。
     *
     * @param fragment 提供当前活动的 BaseFragment。
     */
    private fun loadDataList(
        fragment: BaseFragment,
        onVersionUpdateListener: VersionControlManager.VersionCheckListener,
        onDashboardLoading: UpdateCheckCallback
    ) {
        // A new VersionControlManager is created on each refresh with the fragment's activity;
        // both listeners are wrapped in one AccountHomeUpdateListener.
        val versionControlManager =
            VersionControlManager(fragment.requireBaseActivity(), AccountHomeUpdateListener(onVersionUpdateListener, onDashboardLoading))
        // landingConfig may still be null here; it is passed as it stands.
        versionControlManager.checkVersion(landingConfig, object : DataCallback<Any?> {
            override fun onData(data: Any?) {
                // 结果不需要处理
            }
        })
    }

    /**
     * 从 MyVehicleRepository 异步检索车辆列表并更新 vehicleListData LiveData
     *
     * @param accountId 需要检索车辆列表的用户的id
     * @see CoroutineScope
     * @see Dispatchers.IO
     */
    internal fun retrieveVehicleList(
        accountId: String
    ) {
        Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, retrieveVehicleList")
        val startDate = Calendar.getInstance()

        CoroutineScope(Dispatchers.IO).launch {
            // vehicleListData is filled from the pending-vehicle call, and a null result is posted
            // as null.
            val dataList = myVehicleRepository.retrievePendingVehicleListV2(accountId)
            Timber.tag("homeFragmentDataRefresh").i("alex/accountHome, retrieveVehicleList(), dataList: $dataList")
            vehicleListData.postValue(dataList)

        }.invokeOnCompletion(RetrieveVehicleListEnd(startDate))

    }

    // 创建 7-Eleven 增值付款并观察结果；金额为空时使用 0
    private fun createDSVASevenElevenTopUpPayment(
        fragment: BaseFragment, amount: BigDecimal?, onDataListener: DataCallback<TopUpWithSevenElevenData>
    ) {
        // BigDecimal.toLong drops the fraction, so an amount of 150.75 is sent as "150", and a
        // null amount is sent as "0".
        val amountForPayment = amount ?: BigDecimal.ZERO

        val data = dsvaManagementRepository.createDsvaTopUpPayment(
            amountForPayment.toLong().toString(),
            PaymentMethodEnum.SevenEleven.methodName, false, "","",
            PaymentConstant.paymentSuccessURL
        )

        // Observing with viewLifecycleOwner detaches the observer when the fragment's view is
        // destroyed; each emission is handled with the resolved amount.
        data.observe(
            fragment.viewLifecycleOwner
        ) { resource -> DsvaTopUpPaymentCallback(fragment, onDataListener, amountForPayment).invoke(resource) }
    }

    /**
     * 从 AccountRepository 检索 Calrevo 状态，不为空时更新 calrevoStatusData
     *
     * @param accountId 帐户 ID
     */
    internal fun retrieveCalrevoStatus(accountId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // The nullable cast lets a null repository result pass through.
            val calrevoStatusResponse = accountRepository.retrieveCalrevoStatus(accountId) as CalrevoStatusResponse?
            // A null response leaves calrevoStatusData unchanged.
            calrevoStatusResponse?.let {
                Timber.i("retrieveCalrevoStatus, calrevoStatusResponse: $it")
                calrevoStatusData.postValue(it)
            }
        }.invokeOnCompletion(CalrevoStatusErrorHandler)
    }

    internal fun getOnlineSurveyStatus(accountId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // Works like retrieveCalrevoStatus: a null response posts nothing, and failures go to
            // OnlineSurveyStatusErrorHandler.
            val onlineSurveyStatusResponse = onlineSurveyRepository.getOnlineSurveyStatus(accountId)
            onlineSurveyStatusResponse?.let {
                Timber.i("retrieveOnlineSurveyStatus, onlineSurveyStatusResponse: $it")
                onlineSurveyStatusData.postValue(it)
            }
        }.invokeOnCompletion(OnlineSurveyStatusErrorHandler)
    }


    /**
     * Filled by the apply methods during retrieveRemoteConfig or by setTimeVaryingTollConfig;
     * shouldShowEncourageAutoPayment reads encourageAutoPaymentConfig.
     */
    internal var timeVaryingTollConfig: TimeVaryingTollRemoteConfig? = null
    internal var encourageAutoPaymentConfig: EncourageAutoPaymentRemoteConfig? = null
    /**
     * 获取远程配置，并应用时变收费和鼓励自动支付配置。
     * 获取失败时，仅在本地尚无时变收费配置时应用它。
     * 两种情况下最后都会调用 onActionComplete。
     *
     * @param act 当前活动。
     * @param onActionComplete 完成后的回调。
     */
    fun retrieveRemoteConfig(
        act: Activity, onActionComplete: FilterChangedListener
    ) {

        // A new manager is created on every call, and nothing else in this ViewModel keeps a
        // reference to it.
        val xmsRemoteConfigManager = XmsRemoteConfigManager()

        xmsRemoteConfigManager.fetchRemoteConfig(act, object : XmsRemoteConfigManager.OnRemoteConfigListener {
            override fun onFetchSuccess(remoteConfig: FirebaseRemoteConfig) {
                applyTimeVaryingTollConfig(remoteConfig)
                applyEncourageAutoPaymentConfig(remoteConfig)

                // Read here only for the log line; it does not affect the callback.
                val isTimeVaryingPlanAvailable = timeVaryingTollConfig?.showMessage

                Timber.i("retrieveRemoteConfig(), isTimeVaryingPlanAvailable: $isTimeVaryingPlanAvailable")
                onActionComplete.onFilterChanged()

            }

            // On failure, encourageAutoPaymentConfig keeps whatever value it already had.
            override fun onFetchFailure(remoteConfig: FirebaseRemoteConfig) {
                if(timeVaryingTollConfig == null) {
                    applyTimeVaryingTollConfig(remoteConfig)
                }
                onActionComplete.onFilterChanged()
            }
        })
    }

    /**
     * 将 EncourageAutoPayment 远程配置数据应用到本地配置变量。
     * 读取或转换失败时，远程配置视为空，转换错误会被记录。
     * 本地尚无配置或本地配置已过期时，保存并替换为新配置。
     *
     * @param remoteConfig 从中检索配置设置的FirebaseRemoteConfig实例
     */
    private fun applyEncourageAutoPaymentConfig(remoteConfig: FirebaseRemoteConfig) {
        val dataString = try {
            // Any exception from the read is swallowed, and the converter receives a blank string
            // instead.
            remoteConfig.getString("encourageAutoPaymentSetUpMessage")
        } catch (e: Exception) {
            ""
        }

        val encourageAutoPaymentRemoteConfig =
            try {
                EncourageAutoPaymentRemoteConfigConverter.convertToLocalObject(dataString)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

        // Worked cases: with no local config, the ?: makes this true and the field is replaced by
        // the remote object, even if that is null; with a local config, isLocalDataOverDue decides
        // from the remote version, and a failed parse passes version null; if that check yields
        // null, the ?: also gives true.
        val isLocalDataExpired =
            encourageAutoPaymentConfig?.isLocalDataOverDue(encourageAutoPaymentRemoteConfig?.version)
                ?: true
        if (isLocalDataExpired) {
            //update local object
            encourageAutoPaymentRemoteConfig?.saveIntoSharedPref()
            encourageAutoPaymentConfig = encourageAutoPaymentRemoteConfig
        }
    }

    /**
     * 从远程配置源应用 TimeVaryingTollConfig。
     *
     * 从 FirebaseRemoteConfig 读取字符串格式的时变收费配置，并转换为对象。
     * 读取或转换失败时，远程配置视为空，转换错误会被记录。
     * 本地尚无配置或本地配置已过期时，保存并替换为新配置。
     *
     * @param remoteConfig 用于检索 TimeVaryingToll 的远程配置源实例
     *                     配置数据。
     */
    private fun applyTimeVaryingTollConfig(remoteConfig: FirebaseRemoteConfig) {
        val dataString = try {
            remoteConfig.getString("messageViewContent")
        } catch (e: Exception) {
            ""
        }

        val tollConfig =
            try {
                TimeVaryingTollRemoteConfigConverter.convertToLocalObject(dataString)
            } catch (e: Exception) {
                Timber.e(e)
                null
            }

        val isLocalDataExpired =
            timeVaryingTollConfig?.isLocalDataOverDue(tollConfig?.version) ?: true
        if (isLocalDataExpired) {
            //update local object
            tollConfig?.saveIntoSharedPref()
            timeVaryingTollConfig = tollConfig
        }

    }

    /**
     * Runs synchronously on the caller's thread; a missing config sends a null account id.
     */
    fun getToastMessage(key: String?): GetToastMessageResp? {
        val accountConfig = accountConfigData.value
        return toastRepository.retrieveToastMessage(key, accountConfig?.account_id)
    }

    /**
     * 以异步方式检索帐户摘要并更新 LiveData 变量
     *
     * 此方法在后台线程上从 AccountRepository 检索帐户摘要，
     * 然后更新帐户摘要和特别账单数量的 LiveData。
     *
     * @param loadingEventListeners 加载事件监听器
    */
    private fun retrieveAccountSummary(loadingEventListeners: LoadingEventListeners) {
        Timber.tag("homeFragmentDataRefresh").i("retrieveAccountSummary()")
        // The config is captured on the calling thread before launch, so the completion handler
        // receives the same config the request used.
        val accountConfig = accountConfigData.value
        val startDate = Calendar.getInstance()
        val accountSummary = Ref.ObjectRef<RetrieveAccountSummaryResp?>()

        CoroutineScope(Dispatchers.IO).launch {
            val accountSummaryResp = accountRepository.retrieveAccountSummaryV2(accountConfig?.account_id)
            accountSummaryData.postValue(accountSummaryResp)
            // A null summary posts a count of 0; otherwise numOfSpecialBilling is posted, for
            // example 2 stays 2.
            specialBillingCountData.postValue(accountSummaryResp?.numOfSpecialBilling ?: 0)
            // Filled last, so the completion handler sees null in the box if the request or a post
            // before it threw.
            accountSummary.element = accountSummaryResp
        }.invokeOnCompletion { cause ->
            // 完成时才读取结果
            AccountSummaryErrorHandler(startDate, loadingEventListeners, this@AccountHomeViewModel, accountSummary, accountConfig)
                .invoke(cause)
        }
    }

    /**
     * Each read of this property calls accountRepository.accountLogout() and returns its LiveData;
     * it does not read accountSummaryData.
     */
    val accountSummaryLiveData: LiveData<*>
        get() {
            return accountRepository.accountLogout()
        }

    /**
     * 通过 PairingRepository 取消车辆配对，并返回包含请求响应数据的 LiveData 对象。
     *
     * @param request 包含取消配对操作所需的必要数据的请求对象。
     * @return 一个LiveData对象，
     */
    fun cancelVehiclePairing(request: VehiclePairingCancelReq): LiveData<Resource<BaseResponse>> {
        // The repository's LiveData is returned directly, and the caller must observe it to get
        // the result.
        return pairingRepository.cancelVehiclePairing(request)

    }

    fun setIsTimeVaryingPlanChecked() {
        CoroutineScope(Dispatchers.Main).launch {
            // This reads and sets the value on the main thread, so calls in quick succession each
            // start from the config left by the previous one.
            val accountConfig = accountConfigData.value
            // A new AccountConfigUpdater is created on each call, and a null current config is
            // passed to it as is.
            val updatedConfig = AccountConfigUpdater().update(accountConfig)
            accountConfigData.value = updatedConfig
        }
    }

    fun dsvaAutoPayCardSevenBtnClick2QRCodePage(fragment: BaseFragment, onDataListener: DataCallback<TopUpWithSevenElevenData>) {
        // Loading is shown before the request; the ERROR branch hides it, and the SUCCESS branch
        // here does not.
        fragment.requireBaseActivity().showLoading()
        val creditCardData = dsvaManagementRepository.retrieveDsvaOneTimeTopUpLimit()
        // Each SUCCESS emission delivered to this observer starts a separate top-up payment
        // request; any other status is ignored.
        creditCardData.observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A null data or null limit becomes zero inside
                    // createDSVASevenElevenTopUpPayment.
                    val manualMinTopUpLimit =
                        resource.data?.manual_min_topup_limit
                    createDSVASevenElevenTopUpPayment(fragment, manualMinTopUpLimit, onDataListener)
                }
                Resource.Status.ERROR -> {
                    fragment.requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), resource.message)
                }
                else -> {}
            }
        }
    }

    /**
     * These getters and setters read or replace the internal fields directly, with no LiveData
     * notification.
     */
    val landingConfigValue: LandingConfig?
        get() = landingConfig

    val timeVaryingTollConfigValue: TimeVaryingTollRemoteConfig?
        get() = timeVaryingTollConfig

    fun setTimeVaryingTollConfig(config: TimeVaryingTollRemoteConfig?) {
        this.timeVaryingTollConfig = config
    }

    fun setLandingConfig(landingConfig: LandingConfig?) {
        this.landingConfig = landingConfig
    }

    val encourageAutoPaymentConfigValue: EncourageAutoPaymentRemoteConfig?
        get() = encourageAutoPaymentConfig

    val loginInfoValue: LoginInfo?
        get() = loginInfo

    fun setLoginInfo(loginInfo: LoginInfo?) {
        this.loginInfo = loginInfo
    }

    fun setPushTokenRequest(
        token: String
    ): DisposableHandle {
        // The returned DisposableHandle comes from invokeOnCompletion, not from the Job, so
        // disposing it only removes the completion handler and does not cancel the token request.
        return CoroutineScope(Dispatchers.IO).launch {
            xmsRepository.setPushToken(token)
        }.invokeOnCompletion(SetPushTokenRequestNoOp)

    }

    // 上报 root 检查日志
    fun setRootLog() {
        CoroutineScope(Dispatchers.IO).launch {
            val logList = ArrayList<BackendLogData>()
            // The platform label depends on GmsManager.isGmsAvailable(), and the timestamp is the
            // current epoch time in milliseconds.
            val backendLogData = BackendLogData(
                "view", "check_root", "check_root", Build.MODEL.toString(),
                if (GmsManager.isGmsAvailable()) "android" else "huawei",
                AppVersion.getVersionText(),
                Calendar.getInstance().timeInMillis,
                "check_root"
            )
            logList.add(backendLogData)
            // A one-item list is sent, and this coroutine has no completion handler.
            backendLogRepository.sendLogToBackend(logList)
        }
    }

    fun setToastBeforeSetting(isToastBeforeSetting: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            // This is the same read-then-set pattern on the main thread as
            // setIsTimeVaryingPlanChecked.
            val accountConfig = accountConfigData.value
            val updatedConfig = AccountConfigUpdater().updateToastBeforeSetting(accountConfig, isToastBeforeSetting)
            accountConfigData.value = updatedConfig
        }
    }


    fun setToastMessageAsRead(fragment: BaseFragment, toastMessageId: String?) {
        Timber.i("toastMessageId: $toastMessageId")
        // A null id is forwarded unchanged, and the result is handled only while the fragment's
        // view lifecycle is active.
        val response = toastRepository.setToastMessageAsRead(toastMessageId)
        response.observe(fragment.viewLifecycleOwner) { resource ->
            SetToastMessageAsRead(fragment).invoke(resource)
        }
    }


    fun refreshHomeData(
        fragment: BaseFragment,
        onDashBoardLoadingEventListener: LoadingEventListeners,
        onVersionUpdateListener: VersionControlManager.VersionCheckListener,
    ) {
        Timber.i("homeFragmentDataRefresh(), Alex, start refresh data in home View model")

        // Loading starts before the config read; this method itself never stops it.
        onDashBoardLoadingEventListener.accountHomeLoading.startLoading()

        retrieveSharedPreference(fragment.requireBaseActivity(), object : DataCallback<AccountConfig?> {
            override fun onData(data: AccountConfig?) {

                // The AccountConfig passed to onData is not used; the version check runs with
                // landingConfig instead.
                loadDataList(
                    fragment,
                    onVersionUpdateListener,
                    AccountHomeUpdateCheckCallback(this@AccountHomeViewModel, fragment, onDashBoardLoadingEventListener)
                )

            }

        })

    }

    fun hasAccountApprovedItems(): Boolean {
        // Runs synchronously and returns true as soon as getOutstandingVrmList has at least one
        // entry.
        val accountApprovedList = accountRepository.getOutstandingVrmList()
        return accountApprovedList.isNotEmpty()
    }


    fun shouldShowEncourageAutoPayment(context: Context): Boolean {

        // Login info is loaded from the context here, not taken from the loginInfo field.
        val loginInfo = LoginInfo.load(context)
        val accountSummary = accountSummaryData.value
        val accountConfig = accountConfigData.value

        val isSkipped = loginInfo?.isEncourageAutoPaymentShowed ?: false
        val isNoDisAcct = accountSummary?.vc_dsva_acct_id.isNullOrEmpty()
        // True only when account_type_id equals 8; a null config gives false.
        val isNonSameBank = accountConfig?.account_type_id == 8
        // A null or empty payment-method list both count as size 0, so either one is treated as
        // empty.
        val isAutoPayMethodEmpty = ((autoPayMethodListData.value as ArrayList<*>?)?.size ?: 0) == 0
        val isSbtsSet = accountConfig?.isSBTS ?: false
        val isRemoteConfigReady = encourageAutoPaymentConfig?.showMessage ?: false
        // Null when no summary has been posted; the final check treats null like false.
        val isTempAccount = accountSummaryData.value?.isTempAccount()

        // Worked example: with null login info, null summary, null config and null method list,
        // and showMessage true, every term passes and the result is true; if
        // encourageAutoPaymentConfig is null, isRemoteConfigReady is false and the result is
        // false.
        return !isNonSameBank
                && !isSbtsSet
                && isNoDisAcct
                && isAutoPayMethodEmpty
                && !isSkipped
                && isRemoteConfigReady
                && (isTempAccount != true)

    }

    fun refreshPairingData(
        onDriverCheckInLoading: LoadingEventListener,
        onDriverCardLoading: LoadingEventListener,
    ) {

        // If the LiveData holds null, a new array is cleared and then discarded, so the LiveData
        // keeps null.
        val loadingState = driverLoadingFlags.value ?: Array(3) { false }

        for (i in loadingState.indices) {
            loadingState[i] = false
        }

        CoroutineScope(Dispatchers.Main).launch {
            // refreshPairingDataBlock returns a function, and the trailing () runs it on the main
            // thread.
            refreshPairingDataBlock(onDriverCheckInLoading, onDriverCardLoading)()
        }


        // These four loaders run concurrently and are not ordered relative to the main-thread
        // block above; only the driver card loader gets a listener.
        retrieveDriverAccountApprovedList()
        retrievePendingVehiclePairingListLiveData()
        retrievePairingHistory()
        retrieveDriverCardList(onDriverCardLoading)

    }

    /**
     * 从车辆配对库检索特定 VRM 的车辆配对状态，并返回具有该状态的 LiveData 对象。
     *
     * @param inputVrm 用于查询车辆配对状态的车辆注册标记。
     * @return 具有特定 VRM 车辆配对状态的 LiveData 对象。
     */

    fun getVehiclePairingStatus(inputVrm: String): LiveData<Resource<BaseResponse>> {
        // The repository's LiveData is returned directly, and the caller observes it for the
        // pairing status of inputVrm.
        return pairingRepository.iwax154_VehiclePairingByVrm(inputVrm)
    }

    fun getOnlineSurveyUrl() {
        // With no config or no account id, this returns without a request, and nothing is sent on
        // surveyUrlChannel.
        val accountId = accountConfigData.value?.account_id ?: return
        CoroutineScope(Dispatchers.IO).launch {
            val onlineSurveyUrlResponse = onlineSurveyRepository.getOnlineSurveyUrl(accountId, "1")
            // A null response or null URL sends nothing; otherwise send suspends until a
            // surveyUrlFlow collector receives the URL.
            onlineSurveyUrlResponse?.surveyUrl?.let { url ->
                surveyUrlChannel.send(url)
            }
        }.invokeOnCompletion(OnlineSurveyUrlErrorHandler)
    }

}
