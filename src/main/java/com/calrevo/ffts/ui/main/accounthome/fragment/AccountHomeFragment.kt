/*
 * Builds the account home screen by inflating one DrawerScreenBinding and handing it, with the
 * activity-scoped view model and the nav controller, to a set of section managers that each own
 * part of the layout. onViewCreated creates the toolbar, drawer and swipe refresh first, then the
 * body sections, and subscribes to the view model's LiveData and flows last, because those
 * observers call into managers that must already exist. Each onResume either replays a pending
 * fast-button action or runs a root check whose success path reloads all home data. That reload
 * reports loading per section through listeners and ends in a version check, which decides how the
 * toast coordinator is built and whether to leave for the maintenance screen.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import app.ui.base.BaseFragment
import rootcheck.RootChecker
import callback.FilterChangedListener
import listener.OnSingleClickListener
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.IConstants
import com.calrevo.ffts.model.local.navigation.DashboardStartPoint
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import com.calrevo.ffts.service.xms.XMSManager
import com.calrevo.ffts.ui.main.accounthome.DrawerManager
import com.calrevo.ffts.ui.main.accounthome.fragment.autopay.AutoPaymentLayoutMan
import com.calrevo.ffts.ui.main.accounthome.fragment.dashboard.DashBoardToolBarLayoutMan
import com.calrevo.ffts.ui.main.accounthome.fragment.driver.DriverTabLayoutMan
import com.calrevo.ffts.ui.main.accounthome.fragment.transaction.TransactionLayoutMan
import com.calrevo.ffts.ui.main.accounthome.fragment.transaction.TransactionOutStandardLayoutMan
import com.calrevo.ffts.ui.webView.DialogAnim
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.calrevo.ffts.viewmodel.account.LoadingEventListeners
import com.bumptech.glide.Glide
import app.account.toast.AccountHomeToastCoordinator
import app.account.toast.SwipeRefreshController
import app.binding.DrawerScreenBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import web.LoadingEventListener
import language.LanguageHelper
import app.log.Logger
import survey.OnlineSurveyDialog
import ui.ClickTracker
import ui.NavigationHelper
import version.VersionControlManager
import webview.WebViewFragment
import kotlinx.coroutines.launch

class AccountHomeFragment :
    BaseFragment(),
    BackPressHandler {
    /**
     * Obtained with activityViewModels, so one instance is shared with the host activity's other
     * fragments and outlives this fragment's view; every manager below receives this same
     * instance.
     */
    private val viewModelLazy: AccountHomeViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and read by every setup method and listener; any access before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DrawerScreenBinding

    /**
     * Created in setupToolbarAndDrawer; initDrawer, handleDashBoardBreadCrumb and onBackPressed
     * all depend on that having run first.
     */
    private lateinit var drawerManager: DrawerManager

    /**
     * Assigned in setupSwipeRefresh; refreshAccountHome turns its indicator off, so a reload
     * before onViewCreated finishes would hit an uninitialized property.
     */
    private lateinit var swipeRefreshLayoutManager: SwipeRefreshController

    private lateinit var tempAccountLayoutMan: TempAccountLayoutMan

    /**
     * Also driven by two loading listeners inside refreshAccountHome, not only by its own setup.
     */
    private lateinit var driverTabLayoutMan: DriverTabLayoutMan

    /**
     * Nullable, so refreshDashBoardToolBar and the outstanding-summary callback reach it through
     * safe calls.
     */
    private var dashBoardToolBarLayoutMan: DashBoardToolBarLayoutMan? = null

    private lateinit var transactionLayoutMan: TransactionLayoutMan

    private lateinit var transactionOutStandardLayoutMan: TransactionOutStandardLayoutMan

    /**
     * Must be assigned before TransactionOutStandardLayoutMan delivers a summary, because that
     * callback calls showDsvaBalance on it; onViewCreated runs setupDsvaLayout before
     * setupTransactionOutStandardLayout.
     */
    private lateinit var dsvaLayoutMan: DsvaLayoutMan

    private lateinit var autoPaymentLayoutMan: AutoPaymentLayoutMan

    private lateinit var designatedVehiclePairingLayoutMan: DesignatedVehiclePairingLayoutMan

    /**
     * Read in onResume and in two LiveData observers; setupShortcutFastButtonLayout assigns it
     * during onViewCreated, which the lifecycle runs before onResume.
     */
    private lateinit var homeFastButtonLayoutMan: HomeFastButtonLayoutMan

    private var dashboardToastMan: AccountHomeToastCoordinator? = null

    /**
     * Kept so onActivityResult can forward results; it stays null until setupToolbarAndDrawer
     * runs.
     */
    private var xmsManager: XMSManager? = null

    /**
     * On a rooted device shows a dialog that closes the app; otherwise continues normally.
     */
    private fun checkDeviceRooted(completeListener: FilterChangedListener, setRootedListener: FilterChangedListener) {
        // The check runs synchronously on every call, which is every onResume without a pending
        // fast-button action.
        val result = RootChecker(requireBaseActivity()).check()
        if (result.isRooted()) {
            // The rooted listener fires before the dialog appears; completeListener is not called
            // on this path, so in onResume the home data is not reloaded.
            setRootedListener.onFilterChanged()
            DialogHelper.showDialog(
                requireBaseActivity(),
                result.message(),
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        // The dialog's only action finishes the host activity.
                        requireBaseActivity().finish()
                    }
                },
                false
            )
        } else {
            completeListener.onFilterChanged()
        }
    }

    /**
     * Reads dsvaStatusData.value directly instead of taking it as a parameter. A null value, or
     * any start point other than SUBMenu, does nothing.
     */
    private fun handleDashBoardBreadCrumb() {
        val breadCrumbConfig =
            viewModelLazy.dsvaStatusData.value
        Logger.root.info(
            "handleDashBoardBreadCrumb(), breadCrumbConfig: ${breadCrumbConfig?.dashboardStartPoint}"
        )
        when (breadCrumbConfig?.dashboardStartPoint) {
            DashboardStartPoint.SUBMenu -> {
                drawerManager.openDrawer()
                // Clearing the start point and persisting it makes the drawer opening one-shot:
                // later emissions, and values restored from shared preferences, reach the else
                // branch.
                breadCrumbConfig.dashboardStartPoint = null
                breadCrumbConfig.saveIntoSharedPref()
            }

            else -> {}
        }
    }

    /**
     * Shows loading, stops the swipe indicator and reloads the account home data.
     */
    private fun refreshAccountHome() {
        // The swipe spinner is switched off at once and the activity's loading indicator takes its
        // place for the whole reload.
        requireBaseActivity().showLoading()
        swipeRefreshLayoutManager.setRefreshing(false)
        viewModelLazy.refreshHomeData(
            fragment = this,
            onDashBoardLoadingEventListener =
                LoadingEventListeners(
                    onAccountHomeLoading =
                        object : LoadingEventListener {
                            // Account home loading toggles the activity-wide indicator, the same
                            // one shown at the start of refreshAccountHome.
                            override fun onLoadingStarted() {
                                requireBaseActivity().showLoading()
                            }

                            override fun onLoadingFinished() {
                                requireBaseActivity().hideLoading()
                            }
                        },
                    onDriverCheckInLoading =
                        object : LoadingEventListener {
                            override fun onLoadingStarted() {
                                driverTabLayoutMan.showLoadingView()
                            }

                            override fun onLoadingFinished() {
                                driverTabLayoutMan.hideLoadingView()
                            }
                        },
                    onDriverCardLoading =
                        object : LoadingEventListener {
                            override fun onLoadingStarted() {
                                // Driver card loading uses the driver tab's empty view as its
                                // placeholder: shown when loading starts and hidden when it
                                // finishes.
                                driverTabLayoutMan.showEmptyView()
                            }

                            override fun onLoadingFinished() {
                                driverTabLayoutMan.hideEmptyView()
                            }
                        },
                    onTransactionLoadingEventListener =
                        object : LoadingEventListener {
                            override fun onLoadingStarted() {
                                binding.navSection.loadingLayout.root.visibility = View.VISIBLE
                            }

                            override fun onLoadingFinished() {
                                // The overlay stays visible for 500 ms after loading finishes; the
                                // delayed Runnable is posted on the main looper and is not tied to
                                // the view lifecycle.
                                Handler(Looper.getMainLooper()).postDelayed({
                                    binding.navSection.loadingLayout.root.visibility = View.GONE
                                }, 500)
                            }
                        }
                ),
            onVersionUpdateListener =
                object : VersionControlManager.VersionCheckListener {
                    // Force update hides the footer, builds the toast coordinator with the force
                    // flag, and hides loading explicitly before navigating to the maintenance
                    // screen, which leaves this screen.
                    override fun onForceUpdate() {
                        binding.footerSection
                            .root
                            .visibility = View.GONE
                        showDashboardToast(true, false)
                        requireBaseActivity().hideLoading()
                        NavigationHelper.safeNavigate(
                            navController,
                            AccountHomeFragmentDirections
                                .actionDashboard2ToMaintenance()
                        )
                    }

                    // updateUrl is not used here; a soft update only changes the flags passed to
                    // the toast coordinator.
                    override fun onUpdateAvailable(updateUrl: String) {
                        binding.footerSection
                            .root
                            .visibility = View.GONE
                        showDashboardToast(false, true)
                    }

                    // All three version outcomes hide the footer; they differ only in the toast
                    // flags and, for a forced update, the navigation.
                    override fun onNoUpdate() {
                        binding.footerSection
                            .root
                            .visibility = View.GONE
                        showDashboardToast(false, false)
                    }
                }
        )
    }

    /**
     * Reached from the XMS token callback, where a null token has already become an empty string
     * through orEmpty.
     */
    private fun updateToken(token: String) {
        viewModelLazy.setPushTokenRequest(token)
    }

    private fun setupTempAccountLayout() {
        // Receives only the footer section of the binding, the same view the version-check
        // listeners hide.
        tempAccountLayoutMan = TempAccountLayoutMan(this, navController, binding.footerSection, viewModelLazy)
        tempAccountLayoutMan.setupBodyUI()
    }

    private fun setupAutoPaymentLayout() {
        autoPaymentLayoutMan = AutoPaymentLayoutMan(this, binding.llHomeAutoPayment, viewModelLazy, navController)
        autoPaymentLayoutMan.setupBodyUI()
    }

    private fun setupDsvaLayout() {
        // No setup call is made here; in this class its only use is showDsvaBalance from the
        // outstanding-summary callback.
        dsvaLayoutMan = DsvaLayoutMan(requireBaseActivity(), binding, viewModelLazy, viewLifecycleOwner, navController)
    }

    private fun showDashboardToast(
        isForceUpdate: Boolean,
        isSoftUpdate: Boolean,
    ) {
        Logger.root.info(
            "setupDashboardToast(), isForceUpdate: $isForceUpdate, isSoftUpdate: $isSoftUpdate"
        )
        // A new coordinator replaces any earlier one on every call. Until the first call,
        // dashboardToastMan stays null, and the autoPayStatusFlow collector then does nothing.
        dashboardToastMan = AccountHomeToastCoordinator(this, viewModelLazy, binding).apply {
            initialize(isForceUpdate, isSoftUpdate)
        }
    }

    private fun setupDataObservers() {
        // The emitted value is ignored; handleDashBoardBreadCrumb re-reads dsvaStatusData.value
        // itself.
        viewModelLazy.dsvaStatusData.observe(viewLifecycleOwner) {
            handleDashBoardBreadCrumb()
        }

        viewModelLazy.promotionLandingLiveData.observe(viewLifecycleOwner) { promotionLandingData ->
            showPromotionBanner(promotionLandingData)
        }

        viewModelLazy.specialBillingCountLiveData.observe(viewLifecycleOwner) { count ->
            val progressSection = binding.progressSection
            // Any count above zero shows the section; for example 3 makes it visible with
            // formatNumber(3) as the text, while 0 hides it.
            progressSection.root.visibility = if (count > 0) View.VISIBLE else View.GONE
            progressSection.tvCount.text =
                NavigationHelper.formatNumber(count)
            // The click listener is set again on every emission, and the view keeps only the
            // latest one.
            progressSection.root.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                NavigationHelper.safeNavigate(
                    findNavController(),
                    AccountHomeFragmentDirections
                        .actionDashboardToInProgressPayment()
                )
            }
        }

        // The link callback is set only when isCalrevoFastButtonEnable is true; false or null
        // leaves any callback set earlier in place.
        viewModelLazy.calrevoStatusLiveData.observe(viewLifecycleOwner) { calrevoStatusResponse ->
            if (calrevoStatusResponse.isCalrevoFastButtonEnable == true) {
                homeFastButtonLayoutMan.setLinkCalrevoAccountCallback {
                    // This runs when the button is tapped but reads the response captured at the
                    // emission that set the callback.
                    val lastCalrevoLinkDateTimeStr = calrevoStatusResponse.lastCalrevoLinkDateTimeStr

                    // The warning appears only when the account is linked and a non-empty
                    // last-link time exists; a linked account with a null or empty time goes to
                    // the link screen like an unlinked one.
                    if (calrevoStatusResponse.isCalrevoLinked == true && lastCalrevoLinkDateTimeStr.isNullOrEmpty().not()) {
                        DialogHelper.showDialog(
                            requireActivity(),
                            NavigationHelper.getFormattedString(
                                R.string.common_warning,
                                lastCalrevoLinkDateTimeStr.orEmpty(),
                            ),
                            NavigationHelper.getString(R.string.account_calrevo_linked_warning),
                            null,
                            R.string.common_ok,
                            null,
                            null,
                            false,
                        )
                    } else {
                        NavigationHelper.safeNavigate(
                            findNavController(),
                            AccountHomeFragmentDirections
                                .actionDashboardToLinkCalrevoAccount()
                        )
                    }
                }
            }
        }

        // As with the link button, a disabled survey leaves any earlier survey callback untouched.
        viewModelLazy.onlineSurveyStatusLiveData.observe(viewLifecycleOwner) { onlineSurveyStatus ->
            if (onlineSurveyStatus.surveyEnable) {
                homeFastButtonLayoutMan.setOnlineSurveyCallback {
                    // The URL request does not open anything here; its result arrives through
                    // surveyUrlFlow, whose collector below shows the dialog.
                    viewModelLazy.getOnlineSurveyUrl()
                }
            }
        }

        // These collectors are tied to viewLifecycleOwner.lifecycleScope and are cancelled when
        // the view is destroyed. Apart from the survey collector, which runs only while STARTED,
        // they keep collecting while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each URL shows a new dialog under the same tag; collection stops when the view
                // drops below STARTED and restarts when it is started again.
                viewModelLazy.surveyUrlFlow.collect { url ->
                    OnlineSurveyDialog.newInstance(url, getString(R.string.FB_onlineSurvey), DialogAnim.SLIDE_IN_FROM_RIGHT)
                        .show(childFragmentManager, "OnlineSurveyDialog")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only true navigates, passing isFromDashboard so the terms screen knows its origin;
            // false is ignored. This call uses navigate directly rather than safeNavigate.
            viewModelLazy.paymentMethodFlow.collect { paymentMethod ->
                if (paymentMethod) {
                    findNavController().navigate(
                        R.id.actionToTermsConditions,
                        bundleOf("isFromDashboard" to true),
                    )
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Acts on whichever coordinator showDashboardToast stored most recently at the time of
            // the emission.
            viewModelLazy.autoPayStatusFlow.collect { autoPayStatus ->
                if (autoPayStatus) {
                    dashboardToastMan?.startAccessibilityMonitoring()
                }
            }
        }
    }

    private fun setupDesignatedVehiclePairing() {
        designatedVehiclePairingLayoutMan =
            DesignatedVehiclePairingLayoutMan(this, binding, viewModelLazy).apply {
                setupBodyUI()
            }
    }

    private fun initDrawer() {
        // Needs drawerManager, so it must follow setupToolbarAndDrawer.
        drawerManager.initViews()
    }

    private fun setupDriverTabLayout() {
        driverTabLayoutMan = DriverTabLayoutMan(this, binding, viewModelLazy, viewLifecycleOwner)
        driverTabLayoutMan.setupUi()
    }

    private fun setupSwipeRefresh() {
        // The callback goes straight to refreshAccountHome, which switches the swipe indicator off
        // itself.
        swipeRefreshLayoutManager =
            SwipeRefreshController(
                this, binding,
                onRefreshListener = {
                    onSwipeRefresh()
                }
            )
        swipeRefreshLayoutManager.setupRefreshLayout()
    }

    private fun onSwipeRefresh() {
        refreshAccountHome()
    }

    private fun setupShortcutFastButtonLayout() {
        homeFastButtonLayoutMan = HomeFastButtonLayoutMan(this, binding.llHomeShortcutFastbutton, viewModelLazy)
        // Only the mobility callback is supplied here; the link and survey callbacks are attached
        // later by the data observers.
        homeFastButtonLayoutMan.setup(
            hkeMobilityCallBack = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // The inner block runs once, when the view lifecycle is at least STARTED.
                    viewLifecycleOwner.lifecycle.whenStarted {
                        launch {
                            // The language is read when the button is used, so the URL follows the
                            // language current at that moment.
                            val lang = LanguageHelper.getLanguage(requireBaseActivity())
                            val url = IConstants.DomainName.getHKeMobilityUrl(lang)
                            WebViewFragment
                                .newInstance(
                                    url,
                                    requireBaseActivity().getString(R.string.account_shortcut_find_booth),
                                    DialogAnim.SLIDE_IN_FROM_RIGHT,
                                ).show(childFragmentManager, "HKeMobilityDialog")
                        }
                    }
                }
            }
        )
    }

    private fun refreshDashBoardToolBar() {
        // Called in onViewCreated right after the toolbar manager is created, and again from the
        // outstanding-summary callback.
        dashBoardToolBarLayoutMan?.setup()
    }

    private fun setupTransactionLayout() {
        transactionLayoutMan = TransactionLayoutMan(this, binding, viewModelLazy, navController)
        transactionLayoutMan.setupBodyUI()
    }

    private fun setupTransactionOutStandardLayout() {
        transactionOutStandardLayoutMan =
            TransactionOutStandardLayoutMan(
                this,
                navController,
                binding,
                viewLifecycleOwner,
                viewModelLazy
            ) { summary ->
                dsvaLayoutMan.showDsvaBalance(summary)
                // After showing the new balance, the toolbar setup runs again, so the toolbar is
                // rebuilt whenever a summary arrives.
                dashBoardToolBarLayoutMan?.setup()
            }
        transactionOutStandardLayoutMan.setupBodyUI()
    }

    private fun setupToolbarAndDrawer() {
        // A new XMS check starts on every view creation, and its manager replaces any earlier one.
        xmsManager = XMSManager().apply {
            startXmsCheck(requireBaseActivity(), object : XMSManager.TokenCallback {
                override fun onTokenRefresh(token: String?) {
                    updateToken(token.orEmpty())
                }
            })
        }
        // DashBoardToolBarLayoutMan below takes this drawerManager, so it must be created first.
        drawerManager = DrawerManager(requireBaseActivity(), viewLifecycleOwner, binding, navController, viewModelLazy)
        setupToolbar(binding.toolbarSection.root)
        dashBoardToolBarLayoutMan =
            DashBoardToolBarLayoutMan(
                this,
                navController,
                viewModelLazy,
                binding,
                drawerManager,
            )
    }

    private fun showPromotionBanner(promotionLandingData: PromotionLandingData) {
        // Visibility of the summary card comes from isShowBanner, but the image is loaded into
        // closeImage whether the card is visible or not.
        val isImageVisible = promotionLandingData.banner.isShowBanner
        val decoration = binding.summaryCard
        val closeButton = binding.closeImage

        decoration.visibility = if (isImageVisible) View.VISIBLE else View.GONE

        Glide
            .with(requireContext())
            .load(promotionLandingData.banner.bannerImageUrl)
            .into(closeButton)

        // A click listener that opens the promotion is attached only when the image URL contains
        // "lucky_draw"; for other URLs this call sets no listener.
        if (promotionLandingData.banner.bannerImageUrl.contains("lucky_draw")) {
            decoration.setOnClickListener {
                ClickTracker.preventDoubleClick(it)
                NavigationHelper.safeNavigate(
                    findNavController(),
                    AccountHomeFragmentDirections
                        .toPromotion(promotionLandingData),
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.root.info("AccountHome.onActivityResult()")
        // Forwards results to the XMS manager, and does nothing while it is still null.
        xmsManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DrawerScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logger.root.info("onResume onResume")

        // A pending fast-button action takes priority, so on that resume neither the root check
        // nor the data reload runs.
        if (homeFastButtonLayoutMan.hasPendingAction()) {
            homeFastButtonLayoutMan.runPendingAction()
        } else {
            checkDeviceRooted(
                completeListener = object : FilterChangedListener {
                    override fun onFilterChanged() {
                        refreshAccountHome()
                    }
                },
                setRootedListener = object : FilterChangedListener {
                    override fun onFilterChanged() {
                        viewModelLazy.setRootLog()
                    }
                },
            )
        }
    }

    /**
     * Always returns true, so the event is always consumed: it closes an open drawer, otherwise it
     * finishes the activity.
     */
    override fun onBackPressed(): Boolean =
        if (drawerManager.closeDrawerIfOpen()) {
            true
        } else {
            requireBaseActivity().finish()
            true
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("Dashboard.onViewCreated()")
        // Toolbar and drawer come first because the toolbar manager, initDrawer and
        // handleDashBoardBreadCrumb need drawerManager.
        setupToolbarAndDrawer()
        refreshDashBoardToolBar()
        initDrawer()
        setupSwipeRefresh()

        Logger.root.info("alex/accountHome, start setup ui")
        setupTempAccountLayout()
        setupDriverTabLayout()
        setupDsvaLayout()
        setupAutoPaymentLayout()
        setupDesignatedVehiclePairing()
        setupShortcutFastButtonLayout()
        setupTransactionLayout()
        setupTransactionOutStandardLayout()

        // Observers are registered last because their handlers use homeFastButtonLayoutMan,
        // drawerManager and the other managers created above.
        setupDataObservers()

        Logger.root.info("alex/accountHome, finish AccountHomeFragment Setup")
    }
}
