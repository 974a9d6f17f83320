/*
 * Runs the landing screen's shortcut card list. setupRecyclerView builds a LandingCardAdapter
 * whose tap callback sends each LandingSortCutData to navigateToDestinationByUrl, which picks a
 * destination by the card's id. updateFastButtons then fills the adapter with cards from
 * LandingInfoManager. The sign-up and vehicle tag cards go through a QueuingManager; on success,
 * the callback either navigates at once or, if the fragment is not resumed, stores the navigation
 * in pendingAction. The host can test that with hasPendingAction and replay it with
 * runPendingAction. The survey and mobility cards run callbacks that the host supplies through the
 * two setters.
 */
package com.calrevo.ffts.ui.main.landing.sortcut

import androidx.navigation.fragment.findNavController
import android.content.Intent
import callback.DataCallback
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.constant.landing.LandingCardEnum
import com.calrevo.ffts.model.local.account.LandingSortCutData
import com.calrevo.ffts.model.local.navigation.ApplyVTTBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.main.landing.LandingCardAdapter
import com.calrevo.ffts.ui.main.landing.LandingInfoManager
import com.calrevo.ffts.ui.main.landing.LandingNavigation
import com.calrevo.ffts.ui.signup.SignUpConfig
import com.calrevo.ffts.utils.queue_it.EnQueueTokenPurposeEnum
import com.calrevo.ffts.viewmodel.MainViewModel
import com.veldevex.core.activity.InAppBrowserActivity
import databinding.LandingFragmentBinding
import app.recycler.SpacingDecoration
import app.ui.base.BaseFragment
import language.LanguageHelper
import app.log.Logger
import queuing.QueuingManager
import ui.NavigationHelper

class FastButtonLayoutManager(
    private val fragment: BaseFragment,
    private val binding: LandingFragmentBinding,
    private val viewModel: MainViewModel
) {

    /**
     * Assigned only in setupRecyclerView, so updateFastButtons must not run before it or the
     * lateinit access throws.
     */
    private lateinit var landingFastButtonAdapter: LandingCardAdapter

    /**
     * Both queues are created on the first tap of their card and kept for the life of this
     * manager, so later taps restart the same queue with the same callback.
     */
    private var signUpQueue: QueuingManager? = null
    private var applyVttQueue: QueuingManager? = null
    /**
     * Set by the host through the setters. While null, tapping the matching card does nothing.
     */
    private var onlineSurveyAction: (() -> Unit)? = null
    private var hKeMobilityAction: (() -> Unit)? = null

    /**
     * Holds at most one deferred navigation. A queue success that arrives while another is still
     * pending overwrites it, so only the latest one is replayed.
     */
    private var pendingAction: Runnable? = null

    /**
     * Builds the vehicle tag queue once and then calls start() on every tap. The success callback
     * saves process state before it navigates.
     */
    private fun navigateToApplyVehicleTag() {
        Logger.debug("QueuingManager.navigateToApplyVehicleTag()")
        if (applyVttQueue == null) {
            applyVttQueue = QueuingManager(
                fragment.requireBaseActivity(),
                EnQueueTokenPurposeEnum.EnQueueToken_ApplyVTT,
                object : OneTimeTopUpCallback {
                    override fun onFailed() {
                        Logger.debug("QueuingManager.onFailed()")
                        // On failure only the loading indicator is hidden, and the landing page
                        // stays where it is.
                        fragment.requireBaseActivity().hideLoading()
                    }

                    override fun onSuccess() {
                        Logger.debug("QueuingManager.onSuccess()")
                        fragment.requireBaseActivity().hideLoading()

                        // Marks the apply-vehicle-tag process in its saved variables. If load
                        // returns null, this step is skipped and navigation still happens.
                        ApplyVehicleTagVariable.load(MainApplication.application)?.let {
                            it.setProcessId(MainProcessCode.ApplyVehicleTag)
                        }
                        // The breadcrumb is set to Normal and saved to shared preferences. A null
                        // config skips both without stopping the navigation.
                        val breadCrumbConfig = NavigationBreadCrumbConfig.load(fragment.requireBaseActivity())
                        breadCrumbConfig?.apply_vttBreadCrumb = ApplyVTTBreadCrumb.Normal
                        breadCrumbConfig?.saveIntoSharedPref()

                        Logger.debug("QueuingManager.onSuccess(), fragment.isResumed:" + fragment.isResumed)
                        // Navigates only while the fragment is resumed. Otherwise the same
                        // navigation is wrapped in pendingAction and waits for runPendingAction.
                        if (fragment.isResumed) {
                            NavigationHelper.navigate(
                                fragment.findNavController(),
                                LandingNavigation.actions.toTagPage()
                            )
                        } else {
                            //如果fragment因为其他原因没有柱子前台，这里巧妙地延迟一个action去实现
                            pendingAction = Runnable {
                                NavigationHelper.navigate(
                                    fragment.findNavController(),
                                    LandingNavigation.actions.toTagPage()
                                )
                                // Clearing the field after navigating makes hasPendingAction
                                // return false again, so a replay happens only once.
                                pendingAction = null
                            }

                        }
                    }
                })
        }
        applyVttQueue?.start()
    }

    private fun navigateToDestinationByUrl(data: LandingSortCutData) {
        Logger.debug("navigateToDestinationByUrl(), data.id: ${data.id}, data.strTitle: ${data.strTitle}")
        val navController = fragment.findNavController()

        // Ids not listed here fall into the empty else branch, so their taps are ignored.
        when (data.id) {
            LandingCardEnum.CreateHKeTollAccount -> {
                navigateToSignUp()
            }

            LandingCardEnum.TollTagActivate -> {
                NavigationHelper.navigate(navController, LandingNavigation.actions.tollTagActivate())
            }

            LandingCardEnum.ApplyVehicleTag -> {
                navigateToApplyVehicleTag()
            }

            LandingCardEnum.TimeVaryingTollPlans -> {
                // Opens the in-app browser with a URL chosen by the current locale. If the config,
                // its url or the localized string is null, orEmpty passes an empty string instead.
                fragment.requireBaseActivity().startActivity(
                    Intent(fragment.requireBaseActivity(), InAppBrowserActivity::class.java).apply {
                        val url =
                            viewModel.timeVaryingConfig?.url?.getStringByLanguage(
                                LanguageHelper.getLocale(fragment.requireBaseActivity())
                            ).orEmpty()
                        putExtra("EXTRA_URL", url)
                    }
                )
            }

            LandingCardEnum.CheckVehicleStatus -> {
                NavigationHelper.navigate(
                    navController,
                    LandingNavigation.actions.checkVehicleStatus()
                )

            }

            LandingCardEnum.OnlineSurvey -> {
                onlineSurveyAction?.invoke()
            }
            LandingCardEnum.HKeMobility -> {
                hKeMobilityAction?.invoke()
            }

            LandingCardEnum.OnlineBookingSystems -> {
                NavigationHelper.navigate(
                    navController,
                    LandingNavigation.actions.toBookingPage()
                )

            }
            LandingCardEnum.OutstandingPayments -> {
                // Sets isRVOTab to 1 and saves it to shared preferences before LoginActivity
                // starts. If load returns null, nothing is saved but the activity switch still
                // happens.
                var landingSortCutConfig =
                    LandingSortCutConfig.load(MainApplication.application)
                Logger.debug("navigateToDestinationByUrl().test2: ${landingSortCutConfig?.isRVOTab}")
                landingSortCutConfig?.isRVOTab = 1
                landingSortCutConfig?.save()
                val intent = Intent(fragment.requireBaseActivity(), LoginActivity::class.java)
                fragment.requireBaseActivity().startActivity(intent)
                // Finishing the current activity removes it from the back stack, so going back
                // from LoginActivity does not return to it.
                fragment.requireBaseActivity().finish()
            }


            else -> {

            }
        }
    }

    /**
     * Follows the same pattern as navigateToApplyVehicleTag, using the sign-up queue purpose. Its
     * success path sets the sign-up process id to Landing and goes to the register page, or defers
     * that navigation in pendingAction.
     */
    private fun navigateToSignUp() {
        if (signUpQueue == null) {
            signUpQueue = QueuingManager(
                fragment.requireBaseActivity(),
                EnQueueTokenPurposeEnum.EnQueueToken_SignUp,
                object : OneTimeTopUpCallback {
                    override fun onFailed() {
                        Logger.debug("QueuingManager.onFailed()")
                        fragment.requireBaseActivity().hideLoading()
                    }

                    override fun onSuccess() {
                        Logger.debug("QueuingManager.onSuccess()")
                        fragment.requireBaseActivity().hideLoading()

                        SignUpConfig.load(MainApplication.application)?.let {
                            it.updateProcessId(MainProcessCode.Landing)
                        }

                        Logger.debug("QueuingManager.onSuccess(), fragment.isResumed:" + fragment.isResumed)
                        if (fragment.isResumed) {
                            NavigationHelper.navigate(
                                fragment.findNavController(),
                                LandingNavigation.actions.toRegisterPage()
                            )
                        } else {
                            //如果fragment因为其他原因没有柱子前台，这里巧妙地延迟一个action去实现
                            pendingAction = Runnable {
                                NavigationHelper.navigate(
                                    fragment.findNavController(),
                                    LandingNavigation.actions.toRegisterPage()
                                )
                                pendingAction = null
                            }
                        }
                    }
                })
        }
        signUpQueue?.start()
    }

    /**
     * Lets the host check, for example on resume, whether a queue finished while the fragment was
     * not resumed.
     */
    fun hasPendingAction(): Boolean {
        return pendingAction != null
    }

    /**
     * Runs the stored navigation, which clears itself. When nothing is pending this does nothing.
     */
    fun runPendingAction() {
        pendingAction?.run()
    }

    fun setHKeMobilityAction(action: (() -> Unit)?) {
        hKeMobilityAction = action
    }

    fun setOnlineSurveyAction(action: (() -> Unit)?) {
        onlineSurveyAction = action
    }

    /**
     * Each call creates a new adapter and adds another SpacingDecoration to firstList, so repeated
     * calls stack the spacing.
     */
    fun setupRecyclerView() {
        landingFastButtonAdapter = LandingCardAdapter(fragment.requireBaseActivity(),
            object : DataCallback<LandingSortCutData> {
                override fun onData(data: LandingSortCutData) {
                    navigateToDestinationByUrl(data)
                }
            })
        binding.firstList.adapter = landingFastButtonAdapter
        binding.firstList.addItemDecoration(
            SpacingDecoration(
                fragment.requireBaseActivity().resources.getDimensionPixelSize(R.dimen.space_margin_8),
                fragment.requireBaseActivity().resources.getDimensionPixelSize(R.dimen.space_margin_10)
            )
        )
    }

    fun updateFastButtons(landingInfoManager: LandingInfoManager) {
        // Replaces the adapter's items with the list LandingInfoManager builds from the current
        // view model state.
        landingFastButtonAdapter.setItems(landingInfoManager.getCardDataList(viewModel))
    }
}
