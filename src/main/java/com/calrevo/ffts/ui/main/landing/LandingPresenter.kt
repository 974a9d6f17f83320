/*
 * Runs the landing screen's start-up checks as one chain, where each step calls the next, often
 * from inside a callback. The order is root check, optional notification permission, shared
 * preference load, important-notice update, app version check, remote config fetch, time-varying
 * toll plan banner, soft update banner, then the login check. A pending fast-button action
 * replaces the whole chain for that resume. The loading indicator shown at the start is hidden
 * only on the early exits: rooted device, forced update, no view lifecycle, or redirect to account
 * home. Otherwise the chain ends by calling onResumeEventComplete.
 */
package com.calrevo.ffts.ui.main.landing

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.auth.AuthTokenManager
import app.ui.base.BaseFragment
import callback.FilterChangedListener
import listener.OnSingleClickListener
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.landing.sortcut.FastButtonLayoutManager
import com.calrevo.ffts.viewmodel.MainViewModel
import com.veldevex.core.activity.BaseActivity
import com.veldevex.core.activity.InAppBrowserActivity
import databinding.LandingFragmentBinding
import dialog.DialogHelper
import language.LanguageHelper
import app.log.Logger
import app.photo.PermissionManager
import result.ResultCallback
import rootcheck.RootChecker
import ui.ClickTracker
import ui.NavigationHelper
import version.VersionControlManager

class LandingPresenter(
    private val fragment: BaseFragment,
    private val viewModel: MainViewModel,
    private val binding: LandingFragmentBinding,
    private var fastButtonLayoutMan: FastButtonLayoutManager,
    private var permissionManager: PermissionManager,
    private val onResumeEventComplete: FilterChangedListener,
    private val onRootedListener: FilterChangedListener
) {

    /**
     * The activity is resolved once when the presenter is built and is reused by every step.
     */
    private val activity: BaseActivity = fragment.requireBaseActivity()

    fun onResume() {
        Logger.root.info("LandingFragment.LifeCycle.onResume()")

        // A pending shortcut action runs in place of the checks, so this resume neither shows
        // loading nor runs the chain.
        if (fastButtonLayoutMan.hasPendingAction()) {
            fastButtonLayoutMan.runPendingAction()
        } else {
            activity.showLoading()
            checkRootStatus()
        }
    }

    private fun checkNotificationPermission() {
        // The result is null when the activity is not a LandingActivity, so the comparison is
        // false and the flow goes straight to loading preferences. Both grant and denial continue
        // the chain, so the permission result never blocks start-up.
        if (getTimeVaryingPlanChecked() == true) {
            (activity as? LandingActivity)?.backInterceptEnabled = false
            permissionManager.requestPostNotificationPermission(object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    Logger.root.info("checkNotificationPermission.onPermissionGranted()")
                    retrieveSharedPreference()
                }

                override fun onDenied(error: Int) {
                    Logger.root.info("checkNotificationPermission.onPermissionDenied()")
                    retrieveSharedPreference()
                }
            })
        } else {
            retrieveSharedPreference()
        }
    }

    /**
     * This returns a nullable Boolean read from LandingActivity.backInterceptEnabled.
     */
    private fun getTimeVaryingPlanChecked() = (fragment.requireBaseActivity() as? LandingActivity)?.backInterceptEnabled

    /**
     * Check root status
     */
    private fun checkRootStatus() {
        Logger.root.info("checking root")

        val rootStatusResult = RootChecker(activity).check()
        // On a rooted device the chain stops here. Loading is hidden, onRootedListener is told,
        // and the dialog's button finishes the activity.
        if (rootStatusResult.isRooted()) {
            activity.hideLoading()
            onRootedListener.onFilterChanged()
            DialogHelper.showDialog(activity, rootStatusResult.getMessage(),
                object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        activity.finish()
                    }
                }, false)
        } else {
            checkNotificationPermission()
        }
    }

    private fun retrieveSharedPreference() {
        Logger.root.info("retrieveSharedPreference()")

        // Success and error both continue to checkForceUpdate, so a failed preference load does
        // not stop start-up.
        viewModel.retrieveSharedPreference(fragment, object : ResultCallback {
            override fun onSuccess() {
                checkForceUpdate() // 如果檢測到強制更新，則跳轉至 playStore
            }

            override fun onError(error: String) {
                checkForceUpdate() // 如果檢測到強制更新，則跳轉至 playStore
            }
        })
    }

    private fun checkForceUpdate() {
        // An important notice acts as a forced update. The soft update banner is hidden, the app
        // store direction is taken, and the version check is skipped.
        if (viewModel.isShowImportantNotice()) {
            Logger.root.info("isForceUpdate()")
            viewModel.setForceUpdate(null, fragment)
            binding.llSoftUpdateRoot.setVisibility(View.GONE)
            activity.hideLoading()
            fragment.navController.navigate(LandingNavigation.actions.toAppStore())
            return
        }

        checkAppUpdate()
    }

    /**
     * Check App Version
     */
    private fun checkAppUpdate() {
        Logger.root.info("checking update")
        // get lifeCycleOwner with try catch
        lateinit var lifecycleOwner: LifecycleOwner
        // Android's viewLifecycleOwner throws when the fragment has no view. In that case loading
        // is hidden and the chain ends without calling onResumeEventComplete.
        try {
            lifecycleOwner = fragment.viewLifecycleOwner
        } catch (e: Exception) {
            Logger.root.error(e)
            activity.hideLoading()
            return
        }

        // There are three outcomes. No update hides the soft banner and continues. An available
        // update continues and leaves the banner to later steps. A forced update goes to the app
        // store and ends the chain.
        viewModel.getAppVersion(
            fragment, lifecycleOwner,
            object : VersionControlManager.VersionCheckListener {
                override fun onNoUpdate() {
                    Logger.root.info("onNoUpdate()")
                    checkVersionControl()

                    binding.llSoftUpdateRoot.setVisibility(View.GONE)
                }

                override fun onUpdateAvailable(appStoreUrl: String) {
                    Logger.root.info("onSoftUpdate()")
                    checkVersionControl()
                }

                override fun onForceUpdate() {
                    Logger.root.info("get app checking onForceUpdate")
                    binding.llSoftUpdateRoot.setVisibility(View.GONE)
                    Logger.root.info("onForceUpdate()")
                    activity.hideLoading()
                    NavigationHelper.navigate(fragment.navController, LandingNavigation.actions.toAppStore())
                }
            })
    }

    /**
     * Fetches the remote config, then shows the time varying toll plan banner and reports completion.
     */
    private fun checkVersionControl() {
        // Once the config fetch reports back, the soft update decision and URL are read from
        // viewModel.landingConfig, not from the version-check callback.
        viewModel.fetchRemoteConfig(activity, object : FilterChangedListener {
            override fun onFilterChanged() {
                displayTimeVaryingPlanToast(
                    isSoftUpdate = VersionControlManager.needsUpdate(viewModel.landingConfig),
                    updateUrl = viewModel.landingConfig?.serviceForceUpdate?.app_store_url
                )
                onResumeEventComplete.onFilterChanged()
            }
        })
    }

    /**
     * Shows the time varying toll plan banner until it has been checked; otherwise continues with the update flow.
     */
    private fun displayTimeVaryingPlanToast(isSoftUpdate: Boolean, updateUrl: String?) {
        // A null config or null showMessage counts as not shown. A null accountConfig counts as
        // not yet checked, so the banner appears whenever showMessage is true.
        val timeVaryingPlanIsShow = viewModel.timeVaryingConfig?.showMessage == true
        val timeVaryingPlanChecked = viewModel.accountConfig?.isTimeVaryingPlanChecked() ?: false
        Logger.root.info("displayTimeVaryingPlanToast(), isTimeVaryingPlanAvailable: $timeVaryingPlanIsShow, isTimeVaryingPlanChecked: $timeVaryingPlanChecked")

        val llTimeVaryingTollPlanRoot = binding.layoutTimeVaryingTollPlan.llTimeVaryingTollPlanRoot

        // While the banner is shown, the soft update and login checks do not run in this pass. A
        // tap marks the plan as checked, hides the banner and opens the localized URL, or an empty
        // string if none. A later resume then takes the else branch.
        if (timeVaryingPlanIsShow && timeVaryingPlanChecked.not()) {
            // display time varying toll plan banner
            binding.layoutTimeVaryingTollPlan.tvTimeVaryingTollPlanMessage.text =
                viewModel.timeVaryingConfig?.message?.getStringByLanguage(LanguageHelper.getLocale(activity))
            llTimeVaryingTollPlanRoot.setVisibility(View.VISIBLE)
            binding.layoutTimeVaryingTollPlan.btnTimeVaryingTollPlanDetail.setOnClickListener { its ->
                ClickTracker.preventDoubleClick(its)
                viewModel.setIsTimeVaryingPlanChecked()
                llTimeVaryingTollPlanRoot.setVisibility(View.GONE)
                // Open a webpage to show time varying toll timeTable
                val intent = Intent(activity, InAppBrowserActivity::class.java)
                val varyingUrl = viewModel.timeVaryingConfig?.url?.getStringByLanguage(LanguageHelper.getLocale(activity)) ?: ""
                intent.putExtra("EXTRA_URL", varyingUrl)
                activity.startActivity(intent)
            }
        } else {
            llTimeVaryingTollPlanRoot.setVisibility(View.GONE)
            actionAfterTimeVaryingPlanToast(isSoftUpdate, updateUrl)
        }
    }

    private fun actionAfterTimeVaryingPlanToast(isSoftUpdate: Boolean, updateUrl: String?) {
        Logger.root.info("actionAfterTimeVaryingPlanToast(), isSoftUpdate: ${isSoftUpdate}, updateUrl: $updateUrl")

        // Both paths end in checkLoggedIn. The soft update banner is only added on top.
        if (isSoftUpdate) {
            // 檢查是否需要升級 APP, 若需要則顯示 banner
            showSoftUpdateBanner(updateUrl ?: "")
        } else {
            checkLoggedIn()
        }
    }

    private fun showSoftUpdateBanner(updateUrl: String) {
        binding.llSoftUpdateRoot.setVisibility(View.VISIBLE)
        binding.btnSoftUpdate.setOnClickListener { it ->
            ClickTracker.preventDoubleClick(it)
            val intent = Intent(Intent.ACTION_VIEW)
            // Parsing and starting sit in the try block, so a URL with no handling activity is
            // only logged.
            try {
                intent.data = Uri.parse(updateUrl)
                activity.startActivity(intent)
            } catch (e: Exception) {
                Logger.root.error(e)
            }
        }

        // The banner does not block: the login check runs at once, without waiting for a tap.
        checkLoggedIn()
    }

    private fun checkLoggedIn() {
        Logger.root.info("onViewCreated(), isLoggedIn: ${viewModel.accountConfig?.isLoggedIn() == true}")
        // Both the stored login flag and a successful session token check are required. If either
        // fails, the user stays on the landing page. On success the activity is finished after
        // navigating to account home.
        if (viewModel.accountConfig?.isLoggedIn() == true &&
            AuthTokenManager.checkSessionAccessToken(activity).isSuccess
        ) {
            // 如果已經登入，則跳轉至首頁
            Logger.root.info("onViewCreated(), go to AccountHomeActivity")
            activity.hideLoading()
            NavigationHelper.navigate(fragment.navController, LandingNavigation.actions.toAccountHome())
            activity.finish()
            return
        }
        // Not logged in, or the session token check failed: stay on the landing page
        onResumeEventComplete.onFilterChanged()
    }
}
