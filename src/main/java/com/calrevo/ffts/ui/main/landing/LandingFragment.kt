package com.calrevo.ffts.ui.main.landing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BackPressHandler
import callback.FilterChangedListener
import listener.OnSingleClickListener
import com.calrevo.ffts.model.constant.IConstants
import com.calrevo.ffts.model.local.landing.PromotionDataStore
import com.calrevo.ffts.model.remote.landing.GetLandingInfoResp
import com.calrevo.ffts.service.xms.XMSManager
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.landing.sortcut.FastButtonLayoutManager
import com.calrevo.ffts.ui.main.landing.sortcut.LandingSortCutConfig
import com.calrevo.ffts.ui.webView.DialogAnim
import com.calrevo.ffts.viewmodel.MainViewModel
import databinding.LandingFragmentBinding
import app.ui.dialog.ErrorDialogHelper
import landing.drawer.DrawerController
import kotlinx.coroutines.launch
import language.LanguageHelper
import app.log.Logger
import notice.ImportantNoticeDialog
import landing.LandingNotificationsController
import app.photo.PermissionManager
import ui.landing.LandingPictureController
import app.promotion.PromotionDialog
import result.ResultCallback
import survey.OnlineSurveyDialog
import ui.NavigationHelper
import webview.WebViewFragment

/**
 * LandingFragment (landing screen)
 *
 * Responsibilities:
 * 1) Initialize landing UI (short cut list / picture slider / notice board)
 * 2) Show landing information popup based on policy(Important notice / Introduction / Promotion)
 */
class LandingFragment : LandingFragmentBase(), BackPressHandler {

    // -------------------------------------------------------------------------
    // Layout binding
    // -------------------------------------------------------------------------

    private lateinit var binding: LandingFragmentBinding

    // -------------------------------------------------------------------------
    // Managers
    // -------------------------------------------------------------------------

    /** Drawer (Side Menu) related immplementation */
    private lateinit var drawerManager: DrawerController

    /** Sort-cut button panel */
    private lateinit var fastButtonLayoutManager: FastButtonLayoutManager

    /** Picture slide controller */
    private lateinit var pictureListManager: LandingPictureController

    /** Notice board controller */
    private lateinit var notificationListManager: LandingNotificationsController

    // -------------------------------------------------------------------------
    // Dialog holders
    // -------------------------------------------------------------------------

    private var importantNoticeDialog: ImportantNoticeDialog? = null

    /** Version of the notice held by importantNoticeDialog */
    private var importantNoticeDialogVersion: Any? = null

    // -------------------------------------------------------------------------
    // Services
    // -------------------------------------------------------------------------

    /**
     * XMSManager for updating; receives results forwarded from onActivityResult().
     */
    private var xmsManager: XMSManager? = null

    // -------------------------------------------------------------------------
    // ViewModel
    // -------------------------------------------------------------------------

    private val viewModel: MainViewModel by viewModels()

    // permission flow manager
    private val resumeHelper = PermissionManager(this)

    /**
     * Load LandingInfo
     */
    private fun loadLandingInfo() {
        Logger.root.info("LandingFragment.getLandingInfo()")

        // The loading indicator is hidden on both success and error. Data reaches the screen
        // through landingInfoLiveData, not this callback.
        viewModel.getLandingInfo(
            viewLifecycleOwner,
            object : ResultCallback {

                override fun onSuccess() {
                    act.hideLoading()
                }

                override fun onError(s: String) {
                    act.hideLoading()
                    // The error text from the view model is shown as-is in a dialog.
                    ErrorDialogHelper.show(act, s)
                }
            }
        )
    }

    /**
     * UI initialization
     * 1) Drawer
     * 2) Shortcut buttons
     * 3) Picture list
     * 4) Notification list
     */
    private fun setupBodyUI() {
        // Drawer UI
        setupLandingDrawer()

        // Shortcut buttons: store the selected index, then go to LoginActivity
        binding.leftContainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                //Update login_shortcut_index from DataStore
                val sd = LandingSortCutConfig.load(act) //Get Sort Cut DataStore from DataStore
                // If from() returns null, the index is not stored, but navigation to login still
                // happens.
                Logger.root.info("setupBodyUI().test1: ${sd?.isRVOTab}")
                // The left container stores index 0 and the bottom container stores index 1. The
                // value is saved before the activity finishes so LoginActivity can read it.
                sd?.isRVOTab = 0
                sd?.save()//save update value
                Logger.root.info("setupBodyUI().test2: ${sd?.isRVOTab}")
                // Navigate to LoginActivity
                act.hideLoading()
                val intent = Intent(act, LoginActivity::class.java)
                val enterAnim = 2130771988
                val exitAnim = 2130771982
                act.startActivity(intent)
                act.overridePendingTransition(enterAnim, exitAnim)
                // Finishing the host activity removes the landing screen from the back stack, so
                // Back from login does not return here.
                act.finish()
            }
        })
        binding.bottomContainer.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                val sd = LandingSortCutConfig.load(act) //Get Sort Cut DataStore from DataStore
                Logger.root.info("setupBodyUI().test1: ${sd?.isRVOTab}")
                sd?.isRVOTab = 1
                sd?.save()//save update value
                Logger.root.info("setupBodyUI().test2: ${sd?.isRVOTab}")
                // Navigate to LoginActivity
                act.hideLoading()
                val intent = Intent(act, LoginActivity::class.java)
                val enterAnim = 2130771988
                val exitAnim = 2130771982
                act.startActivity(intent)
                act.overridePendingTransition(enterAnim, exitAnim)
                act.finish()
            }
        })

        // Language selection button
        Logger.root.info("btnLanguage.update2")

        // Show current language name (e.g. English)
        binding.navHeader.languageSection.languageText.text =
            LanguageHelper.currentLanguageName(act)
        setupLandingShortCut()

        // Picture list
        setupPictureList()

        // Notification list
        setupNotificationList()
    }


    /**
     * Must run after setupBodyUI(): the observer calls update() on the lateinit managers created
     * there, and touching one before it is assigned throws UninitializedPropertyAccessException.
     */
    private fun setupDataObserver() {
        // UI Rendering (Shortcut/Picture/Notice) + landing popup policy
        viewModel.landingInfoLiveData.observe(viewLifecycleOwner) { resp ->
            val landingInfoManager = LandingInfoManager(resp as GetLandingInfoResp?)
            fastButtonLayoutManager.updateFastButtons(landingInfoManager)
            pictureListManager.updatePictures(landingInfoManager)
            notificationListManager.update(landingInfoManager)
            // Step 1: Notice
            setupLandingImportantNotice(landingInfoManager)
        }

        // Collection runs only while the view is at least STARTED. It is cancelled on stop and
        // restarted on start, so a survey dialog is never shown over a stopped screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emitted URL opens a new survey dialog. This also hides the loading
                    // shown by the survey shortcut callback.
                    viewModel.messageFlow.collect { onlineSurveyUrl ->
                        act.hideLoading()
                        // Open Survey asked you
                        OnlineSurveyDialog.newInstance(onlineSurveyUrl)
                            .show(childFragmentManager, "OnlineSurveyDialog")
                    }
                }
            }
        }
    }

    /**
     * Initialize drawer manager
     */
    private fun setupLandingDrawer() {
        drawerManager = DrawerController(
            activity = act,
            binding = binding,
            navController = navController
        )

        drawerManager.initialize()
    }

    /**
     * Judgement of landing info (Show ImportantNotice )
     * */
    private fun setupLandingImportantNotice(dto: LandingInfoManager) {
        Logger.root.tag("LandingInfo").info("setupLandingImportantNotice()")

        val remoteImportantNoticeList = dto.getLandingImportantNoticeObject()
        Logger.root.info("setupLandingImportantNotice: $remoteImportantNoticeList")

        val landingConfig = viewModel.landingConfig
        val localVer = landingConfig?.importantNotice?.version_num ?: ""
        Logger.root.info("LandingConfig.importantNotice.version_num: $localVer")

        // Like localVer, this is only logged; the decision below compares version_num directly.
        val isLocalImportantNoticeEmpty = landingConfig?.importantNotice?.message.isNullOrEmpty()
        Logger.root.info("importantNotice.Empty?: $isLocalImportantNoticeEmpty")

        if (remoteImportantNoticeList.isEmpty()) {
            // If no notice to show, proceed to next check
            setupLandingIntroduction(dto)
        } else {
            // Only the first remote notice is considered.
            val landingImportantNotice = remoteImportantNoticeList[0]

            // A missing local config gives null here, so any non-null remote version counts as new
            // and the notice is shown.
            if (landingConfig?.importantNotice?.version_num != landingImportantNotice.version_num) {
                Logger.root.info("Not equal, then save the latest version")

                // The dialog is built again when the notice version changes. Later emissions of the
                // same version call show() on that same instance, with the notice and dto it captured.
                if (importantNoticeDialog == null || importantNoticeDialogVersion != landingImportantNotice.version_num) {
                    importantNoticeDialogVersion = landingImportantNotice.version_num
                    importantNoticeDialog = ImportantNoticeDialog(
                        activity = act,
                        navController = navController,
                        landingImportantNotice = landingImportantNotice,
                        onConfirmClicked = {
                            // Save current landing info version
                            viewModel.saveLandingImportantNotice(landingImportantNotice)
                            viewModel.setIsShowImportantNoticeToast(act)

                            setupLandingIntroduction(dto)
                        })
                }

                importantNoticeDialog?.show()
            } else setupLandingIntroduction(dto)
        }
    }

    /**
     * Judgement of Landing introduction
     * */
    private fun setupLandingIntroduction(dto: LandingInfoManager) {
        Logger.root.tag("LandingInfo").info("setupLandingIntroduction()")

        val remoteIntroductionObject = dto.getLandingIntroductionObject()
        Logger.root.tag("Introduction").info("Landing Introduction: $remoteIntroductionObject")

        if (!remoteIntroductionObject.hasLandingIntroductionObject()) {
            // If no introduction to show, proceed to next check
            setupLandingPromotion(dto, viewModel.landingConfig)
        } else {
            val landingConfig = viewModel.landingConfig

            Logger.root.tag("Introduction")
                .info("LandingConfig.version_num: ${landingConfig?.introductionObject?.version_num}, remote.version_num: ${remoteIntroductionObject.version_num}")

            Logger.root.tag("Introduction")
                .info("Empty?: ${landingConfig?.introductionObject?.content.isNullOrEmpty()}")

            // Check if the local version is different from the remote version
            if (landingConfig?.introductionObject?.version_num != remoteIntroductionObject.version_num) {
                Logger.root.tag("Introduction").info("Not equal, then save the latest version")

                // 如果版本不同，保存最新版本的 Landing Introduction
                viewModel.saveLandingIntroduction(remoteIntroductionObject)

                act.hideLoading()

                Logger.root.tag("Introduction").info("setupLandingIntroduction(), content: ${remoteIntroductionObject.content}")

                val content = remoteIntroductionObject.content
                // A new version with empty content is still recorded as seen. The config is read
                // again after the save before moving on to the promotion check.
                if (content.isNullOrEmpty())
                    setupLandingPromotion(dto, viewModel.landingConfig)
                else{
                    // If introduction should be shown, navigate to Introduction screen
                    Logger.root.tag("Introduction").info("Not null or empty")
                    // Navigating away ends the chain here; promotion is not checked in this pass.
                    NavigationHelper.navigateSafely(navController, LandingNavigation.actionToIntroduction())
                }
            } else {
                // Same version: proceed to promotion check
                setupLandingPromotion(dto, landingConfig)
            }
        }
    }

    /** Sets up the landing picture slider */
    private fun setupPictureList() {
        pictureListManager = LandingPictureController(
            act = act,
            binding = binding
        )
        pictureListManager.setup()
    }

    /** Sets up the notification/message list */
    private fun setupNotificationList() {
        notificationListManager = LandingNotificationsController(
            activity = act,
            binding = binding
        )

        notificationListManager.setup()
    }

    private fun setupLandingPromotion(dto: LandingInfoManager, landingConfig: LandingConfig?){
        Logger.root.tag("LandingInfo").info("setupLandingPromotion()")

        val promotionData: PromotionDataStore = dto.getLandingPromotion()
        val promotionVersion = dto.getPromotionVersion()
        // Only the first promotion entry is used; an empty list gives null.
        val promotionObj=if(promotionData.dataList.isEmpty()) null else promotionData.dataList.get(0)

        Logger.root.info("LandingConfig.load(MainApplication).landingPromotionVersion: ${landingConfig?.promotionVersion}")
        Logger.root.info("LandingPromotion.Empty?: $promotionObj")

        // 檢查版本是否相同
        if(promotionVersion!=landingConfig?.promotionVersion){
            Logger.root.info("Not equal, then save the latest version")
            // 如果版本不同，保存最新版本的 Landing Promotion
            viewModel.savePromotionVersion(promotionVersion)
            // 如果圖片URL為空，不顯示促銷對話框
            if(promotionObj?.image_url.isNullOrEmpty())
                // Leaves without hideLoading(); an earlier step may already have hidden it.
                return

            act.hideLoading()
            val promotionDialog= PromotionDialog(
                act = act,
                navController = navController,
                promotion = promotionObj,
                // Promotion click needs no extra handling here
                clickListener = { }
            )

            promotionDialog.show()
        }
    }
    /** Shortcut setups */
    private fun setupLandingShortCut() {
        fastButtonLayoutManager = FastButtonLayoutManager(
            fragment = this,
            binding = binding,
            viewModel = viewModel)

        fastButtonLayoutManager.setupRecyclerView()

        // Only shows loading and requests the URL. The dialog opens when messageFlow emits, and
        // nothing here hides the loading if no URL is emitted.
        fastButtonLayoutManager.setOnlineSurveyAction(action = {
            Logger.root.info("LandingFragment.setupLandingShortCut(), onlineSurveyClickCallback()")

            // 顯示加載彈窗
            act.showLoading()

            // The survey URL arrives through messageFlow
            viewModel.getOnlineSurveyUrl()
        })

        fastButtonLayoutManager.setHKeMobilityAction(action = {

            //Get mapping language
            val code = LanguageHelper.currentLanguageCode(act)
            val hkeMobilityUrl = IConstants.DomainName.getHKeMobilityUrl(code)
            val dialog = WebViewFragment.newInstance(
                url = hkeMobilityUrl,
                title = act.getString(2132017902),
                dialogAnim = DialogAnim.SLIDE_IN_FROM_RIGHT
            )
            dialog.show(
                this@LandingFragment.childFragmentManager,
                "HKeMobilityDialog"
            )
        })
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot = false; the fragment manager attaches the returned root
        // itself.
        binding = LandingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 處理來自XMSManager的Activity結果
        xmsManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        Logger.root.info("onResume()")
        // A new presenter is built on every resume. fastButtonLayoutManager is already assigned
        // because onViewCreated runs before onResume.
        val presenter = LandingPresenter(this, viewModel, binding, fastButtonLayoutManager, resumeHelper,
            object : FilterChangedListener{
                // The first callback reloads landing info; the reload re-emits landingInfoLiveData
                // and so re-runs the popup chain.
                override fun onFilterChanged() {
                    Logger.root.info("onResumeEventComplete()")
                    loadLandingInfo()
                }

            }, object :
                FilterChangedListener {
                override fun onFilterChanged() {
                    viewModel.setRootLog()
            } }
        )

        presenter.onResume()
    }

    override fun onBackPressed(): Boolean {
        // Both branches return true, so Back is always consumed here. When the drawer is open,
        // it is closed; otherwise the host activity is finished.
        return if (drawerManager.shouldFinishApp()) {
            true
        } else {
            act.finish()
            true
        }
    }

    // =========================================================================
    // Fragment LifeCycle
    // =========================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("LandingFragment.LifeCycle.onViewCreated()")
        // Set status bar height
        act.setStatusBarHeight(binding.contentFrame)

        // Header + UI rendering
        setupBodyUI()

        // Observe LiveData to notify UI when data is updated
        setupDataObserver()
    }

}
