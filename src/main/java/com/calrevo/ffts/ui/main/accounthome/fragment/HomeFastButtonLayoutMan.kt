/*
 * Manages a grid of shortcut buttons. It builds the adapter, fills it from the account summary and
 * sends each tap to navigation, an in-app browser, a queue, or a callback supplied by the caller.
 * setup must run first, because it creates the lateinit adapter that updateDataIntoUI and both
 * callback setters use. Applying for a vehicle tag goes through a QueuingManager. If its success
 * arrives while the fragment is not resumed, the navigation is stored as pendingAction, which the
 * owner can check with hasPendingAction and run with runPendingAction. Routing for vehicle pairing
 * and the survey button's position read a summary cached from local storage, while the grid
 * contents follow the view model's live summary.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import adapter.ButtonsDataBinding
import android.content.Intent
import android.view.View
import app.ui.base.BaseFragment
import app.binding.ListContainerBinding
import callback.DataCallback
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.account.SortCutData
import com.calrevo.ffts.model.local.dashboard.DashBoardSortCutEnum
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.utils.queue_it.EnQueueTokenPurposeEnum
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.activity.BaseActivity
import com.veldevex.core.activity.InAppBrowserActivity
import language.LanguageHelper
import app.log.Logger
import queuing.QueuingManager
import app.recycler.SpacingDecoration
import shortcut.SortCutHelper
import ui.NavigationHelper
import java.util.ArrayList

class HomeFastButtonLayoutMan(private val fragment: BaseFragment, private val binding: ListContainerBinding, private val viewModel: AccountHomeViewModel) {
    /**
     * The fragment's activity is captured once at construction and used for resources, config
     * loading and the queue.
     */
    private val context: BaseActivity = fragment.act
    /**
     * Loaded from stored config on first use and then kept for this object's lifetime, so later
     * changes to the stored summary are not seen by pairing routing or survey placement.
     */
    private val accountSummary: RetrieveAccountSummaryResp? by lazy {
        AccountSummaryConfig.load(context)?.accountSummary
    }

    /**
     * Assigned only in setup; any earlier use of updateDataIntoUI or the callback setters throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var landingCardAdapter: ButtonsDataBinding

    /**
     * Created on the first apply-tag tap and reused, so later taps call start on the same instance
     * and callback.
     */
    private var queuingManager: QueuingManager? = null
    /**
     * These three stay null until their setter or setup assigns them; a tap before then does
     * nothing because they are invoked with ?.
     */
    private var linkCalrevoAccountCallback: (() -> Unit)? = null
    private var onlineSurveyCallback: (() -> Unit)? = null
    private var hkeMobilityCallback: (() -> Unit)? = null
    /**
     * Holds navigation deferred from a queue success that came while the fragment was not resumed;
     * the Runnable clears this field itself after navigating.
     */
    private var pendingAction: Runnable? = null

    // ========================================= onClick =========================================

    private fun handleSortCutClick(sortCutData: SortCutData) {
        val navController = fragment.navController

        // Ids without a branch fall into the empty else branch and the tap is ignored.
        when (sortCutData.id) {
            /* 車輛管理 */
            DashBoardSortCutEnum.VehicleManagement -> {
                // The stored vehicle config is cleared before navigating; if it fails to load,
                // navigation still happens.
                val config = MyVehicleVariable.load(context)
                config?.clearConfig()
                NavigationHelper.navigateSafely(navController, VttEvents.actionToVehicleManagement())
            }

            /* 申請車輛標籤 */
            DashBoardSortCutEnum.ApplyVehicleTag -> {
                onApplyVehicleTagClick()
            }

            /* 時序性收費 */
            DashBoardSortCutEnum.TimeVaryingTollPlans -> {
                val intent = Intent(fragment.act, InAppBrowserActivity::class.java)
                // The URL is picked for the current app locale; if the config or URL is missing,
                // an empty string is passed as EXTRA_URL.
                val string = viewModel.timeVaryingTollConfig?.url?.getStringByLanguage(
                    LanguageHelper.getLocale(context)
                ) ?: ""
                intent.putExtra("EXTRA_URL", string)
                fragment.act.startActivity(intent)
            }

            /* 查看狀態 */
            DashBoardSortCutEnum.CheckStatus -> {
                NavigationHelper.navigateSafely(navController, VttEvents.actionToCheckStatus())
            }

            /* 預約維修中心 */
            DashBoardSortCutEnum.ScheduleServiceVisit -> {
                NavigationHelper.navigateSafely(navController, VttEvents.actionToScheduleServiceVisit())
            }

            /* 帳戶審批 - 私家車司機 */
            DashBoardSortCutEnum.AccountApprovalDriver -> {
                NavigationHelper.navigateSafely(navController, VttEvents.actionToDriverAccountApproval())
            }

            /* 帳戶審批 - 公司代表 */
            DashBoardSortCutEnum.AccountApprovalCompany -> {
                NavigationHelper.navigateSafely(navController, VttEvents.actionToCompanyAccountApproval())
            }

            /* 司機與車輛的配對 OR 與司機的配對 */
            DashBoardSortCutEnum.VehiclePairing -> {
                // The type comes from the cached summary, not the view model; types other than
                // Driver and DesignatedVehicle do nothing on this tap.
                val type = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)

                if (type == AccountTypeEnum.Driver) {
                    // 私家車司機
                    NavigationHelper.navigateSafely(navController, VttEvents.actionToDriverVehiclePairing())
                } else if (type == AccountTypeEnum.DesignatedVehicle) {
                    // 指定車輛賬戶
                    NavigationHelper.navigateSafely(navController, VttEvents.actionToDesignatedVehiclePairing())
                }
            }

            /* 連接 Calrevo 賬戶 */
            DashBoardSortCutEnum.LinkCalrevoAccount -> {
                linkCalrevoAccountCallback?.invoke()
            }

            /* 網上問卷調查 */
            DashBoardSortCutEnum.OnlineSurvey -> {
                onlineSurveyCallback?.invoke()
            }

            /* 香港電動車計劃 */
            DashBoardSortCutEnum.HKeMobility -> {
                hkeMobilityCallback?.invoke()
            }

            else -> {}
        }
    }

    private fun onApplyVehicleTagClick() {
        if (queuingManager == null) {
            queuingManager = QueuingManager(
                fragment.act,
                EnQueueTokenPurposeEnum.EnQueueToken_ApplyVTT,
                object : OneTimeTopUpCallback {
                    override fun onFailed() {
                        Logger.root.info("QueuingManager.onFailed()")
                        // Loading is hidden on both failure and success; on failure no navigation
                        // happens.
                        fragment.act.hideLoading()
                    }

                    override fun onSuccess() {
                        Logger.root.info("QueuingManager.onSuccess()")
                        fragment.act.hideLoading()
                        val applyVehicleTagVariable = ApplyVehicleTagVariable.load(context.applicationContext)
                        // The process id is stored before navigating, whether navigation happens
                        // now or later.
                        applyVehicleTagVariable?.setProcessId(MainProcessCode.ApplyVehicleTag)

                        // Navigation happens now only while the fragment is resumed. Example: if
                        // the user has left the screen when success arrives, the navigation is
                        // saved in pendingAction and runs only when runPendingAction is called.
                        if (fragment.isResumed) {
                            fragment.navController.navigate(VttEvents.actionToApplyVehicleTag())
                        } else {
                            // Navigation is deferred until the fragment can navigate again
                            pendingAction = Runnable {
                                fragment.navController.navigate(VttEvents.actionToApplyVehicleTag())
                                pendingAction = null
                            }
                        }
                    }
                })
        }
        queuingManager?.start()
    }

    // ========================================= Callback =========================================

    fun setLinkCalrevoAccountCallback(calrevoFastButtonNavigationCallback: () -> Unit) {
        // 連接 Calrevo 賬戶
        val sortCut = SortCutData(
            DashBoardSortCutEnum.LinkCalrevoAccount,
            R.drawable.ic_calrevo_account_all_silver,
            context.getString(R.string.FB_linkCalrevoAccount),
            null
        )
        // Appended after the current items; the callback is stored so the LinkCalrevoAccount
        // branch can call it.
        landingCardAdapter.addItem(sortCut) // 新增到最後一個
        linkCalrevoAccountCallback = calrevoFastButtonNavigationCallback
    }

    fun setOnlineSurveyCallback(buttonClickCallback: () -> Unit) {
        // 網上問卷調查
        val sortCut = SortCutData(
            DashBoardSortCutEnum.OnlineSurvey,
            R.drawable.ic_online_survey,
            context.getString(R.string.FB_onlineSurvey),
            null
        )
        val type = AccountTypeEnum.getEnumByTypeID(accountSummary?.account_type_code)
        // The insert position depends on the cached account type: 3 for Personal, 2 for Company or
        // DesignatedVehicle, and null for any other or unknown type.
        val index = when (type) {
            AccountTypeEnum.Personal -> 3
            AccountTypeEnum.Company, AccountTypeEnum.DesignatedVehicle -> 2
            else -> null
        }
        landingCardAdapter.insertItem(sortCut, index)
        onlineSurveyCallback = buttonClickCallback
    }

    fun hasPendingAction(): Boolean {
        // Lets the owner check whether a queued navigation is still waiting.
        return pendingAction != null
    }

    fun runPendingAction() {
        // Does nothing when no action is waiting; running the action also clears it, so it cannot
        // run twice.
        pendingAction?.run()
    }

    // ========================================= setup RecyclerView =========================================

    fun setup(hkeMobilityCallBack: () -> Unit) {

        // Every button tap from the adapter is sent to handleSortCutClick.
        landingCardAdapter = ButtonsDataBinding(context, object : DataCallback<SortCutData> {
            override fun onData(data: SortCutData) {
                handleSortCutClick(data)
            }
        })
        binding.recyclerView.setAdapter(landingCardAdapter)
        binding.recyclerView.addItemDecoration(SpacingDecoration(
            context.resources.getDimensionPixelSize(R.dimen.grid_item_margin_hori),
            context.resources.getDimensionPixelSize(R.dimen.grid_item_margin_vert)
        ))

        // The fragment itself is the lifecycle owner here, and each emission rebuilds the grid
        // from the view model's current value rather than from the emitted parameter.
        viewModel.accountSummaryData.observe(fragment) {
            updateDataIntoUI()
        }

        hkeMobilityCallback = hkeMobilityCallBack
    }

    fun updateDataIntoUI() {
        Logger.root.info("updateDataIntoUI(), viewModel.accountSummary.accountType: ${viewModel.accountSummaryData.value?.account_type_code}")
        // A temporary account hides the whole container. A null summary gives null, not true, so
        // the grid is shown and built from a null type code.
        if (viewModel.accountSummaryData.value?.isTempAccount() == true) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE

            val accountType = AccountTypeEnum.getEnumByTypeID(viewModel.accountSummaryData.value?.account_type_code)
            // The helper's shortcuts are copied into a new ArrayList before being handed to the
            // adapter.
            val sortCuts = ArrayList(SortCutHelper.getSortCuts(accountType))

            landingCardAdapter.setItems(sortCuts)
            // The full data-set refresh redraws every button after the list is replaced.
            landingCardAdapter.notifyDataSetChanged()
        }
    }
}
