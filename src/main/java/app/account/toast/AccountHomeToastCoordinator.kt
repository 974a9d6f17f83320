/*
 * Runs the account home toasts as a chain, where each toast that is dismissed or has nothing to
 * show fires a callback that starts the next one. startAccessibilityMonitoring hides the
 * notification toast and, except on first load, starts the chain: RVO toll, then encourage
 * auto-payment, then SMS setting, then time-varying plan, then the soft update or notification
 * toast. The notification, soft update, time-varying and SMS toasts each exist twice, as a main
 * view and an "InList" view. Each step shows at most one of the pair, depending on whether a
 * screen reader is active. initialize must run before monitoring starts, because it supplies the
 * flags and the AccessibilityManager.
 */
package app.account.toast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import android.content.Context
import android.view.accessibility.AccessibilityManager
import app.binding.DrawerScreenBinding
import app.log.Logger
import app.ui.base.BaseFragment
import callback.DataCallback
import callback.FilterChangedListener
import com.calrevo.ffts.ui.main.accounthome.fragment.dashboard.toast.RvoTollToastManager
import com.calrevo.ffts.ui.main.accounthome.fragment.dashboard.toast.SmsNotificationSettingToastManager
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import ui.ScreenReaderChecker

/**
 * Every toast is created on first use and reused afterwards. Their constructor arguments,
 * including the callbacks and the flags those callbacks capture, are fixed by whichever call
 * builds them first.
 */
class AccountHomeToastCoordinator(
    private val fragment: BaseFragment,
    private val homeViewModel: AccountHomeViewModel,
    private val binding: DrawerScreenBinding
) {

    // The main instances of the toasts
    private var softUpdateToast: SoftUpdateToast? = null
    private var encourageToast: EncourageAutoPaymentToast? = null
    private var rvoTollToastManager: RvoTollToastManager? = null
    private var notificationToast: NotificationToast? = null
    private var smsToastManager: SmsNotificationSettingToastManager? = null
    private var timeVaryingToast: TimeVaryingTollToastManager? = null

    // The "InList" counterparts are the same toasts inside the list, used while a screen reader is active

    private var notificationToastInList: NotificationToast? = null
    private var softUpdateToastInList: SoftUpdateToast? = null
    private var timeVaryingToastInList: TimeVaryingTollToastManager? = null
    private var smsToastManagerInList: SmsNotificationSettingToastManager? = null
    /**
     * Set only by initialize. Both flags default to false, so monitoring started before initialize
     * takes the non-first-load path with isRvoTollRequired false.
     */
    private var isFirstLoad: Boolean = false
    private var isRvoTollRequired: Boolean = false
    /**
     * Null until initialize runs, and null if the lookup throws or returns another type. Every use
     * is a safe call, so no accessibility listener is registered while this is null.
     */
    private var accessibilityManager: AccessibilityManager? = null
    /**
     * Once true, setupSoftUpdate hides both soft update views and returns early. Either soft
     * update callback sets it.
     */
    private var softUpdateDone: Boolean = false
    /**
     * Kept so the listener can be unregistered before a replacement is added and when the fragment
     * is destroyed.
     */
    private var accessibilityStateListener: AccessibilityManager.AccessibilityStateChangeListener? = null

    init {
        // Unregisters the listener at the fragment's onDestroy, so the system manager stops
        // calling back into this coordinator.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                accessibilityStateListener?.let { accessibilityManager?.removeAccessibilityStateChangeListener(it) }
                accessibilityStateListener = null
            }
        })
    }

    fun initialize(isFirstLoad: Boolean, isRvoTollRequired: Boolean) {
        this.isFirstLoad = isFirstLoad
        this.isRvoTollRequired = isRvoTollRequired
        // The as? cast yields null instead of throwing when the service is not an
        // AccessibilityManager. Any exception from the lookup also becomes null.
        this.accessibilityManager = try {
            (fragment.requireBaseActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
        } catch (e: Exception) {
            null
        }

    }

    private fun setupSoftUpdate() {
        Logger.root.info("setupSoftUpdateMan()")

        // Both soft update views share one reaction: they mark soft update as done and continue to
        // the notification toast only when isUpdated is true. isUpdated is true when no update is
        // suggested or Later was tapped. Tapping Update passes false, which ends the chain.
        softUpdateToast = softUpdateToast ?: SoftUpdateToast(fragment,
            binding.rowNine,
            homeViewModel,
            object : DataCallback<Boolean> {
                override fun onData(isUpdated: Boolean) {
                    setSoftUpdateDone(true)
                    if (isUpdated) {
                        resumeNotificationToast(this@AccountHomeToastCoordinator,isSoftUpdate = false)
                    }
                }
            })
        softUpdateToastInList = softUpdateToastInList ?: SoftUpdateToast(fragment,
            binding.rowTen,
            homeViewModel,
            object : DataCallback<Boolean> {
                override fun onData(isUpdated: Boolean) {
                    setSoftUpdateDone(true)
                    if (isUpdated) {
                        resumeNotificationToast(this@AccountHomeToastCoordinator,isSoftUpdate = false)
                    }
                }
            })

        // bind runs even when soft update is already done, so the button handlers are set before
        // the early return hides both views.
        softUpdateToast?.bind()
        softUpdateToastInList?.bind()

        val isAccessibilityActive =
            ScreenReaderChecker.isScreenReaderActive(fragment.requireBaseActivity(), accessibilityManager)

        if (softUpdateDone) {
            softUpdateToast?.hide()
            softUpdateToastInList?.hide()
            return
        }

        when {
            // With a screen reader on, only the list copy may appear. Its showIfUpdateAvailable
            // can fire the callback at once and move on to the notification toast.
            isAccessibilityActive -> {
                softUpdateToast?.hide()
                softUpdateToastInList?.showIfUpdateAvailable()
            }
            else -> {
                softUpdateToast?.showIfUpdateAvailable()
                softUpdateToastInList?.hide()
            }
        }
    }


    private fun setupNotificationToastOrHideIt(isNeedToHideViewFirst: Boolean) {
        Logger.root.info("setupNotificationToastOrHideIt(), isNeedToHideViewFirst: $isNeedToHideViewFirst")

        notificationToast = notificationToast ?: NotificationToast(
            fragment.requireBaseActivity(),
            fragment.findNavController(),
            binding.rowOne,
            homeViewModel
        )
        notificationToastInList = notificationToastInList ?: NotificationToast(
            fragment.requireBaseActivity(),
            fragment.findNavController(),
            binding.rowTwo,
            homeViewModel
        )

        notificationToast?.bind()
        notificationToastInList?.bind()

        // The card is shown only when the caller does not ask for hiding and the saved showToast
        // is true. A null loginInfo counts as false. For example, updateAccessibilityServiceStatus
        // passes true, so both views are hidden whatever showToast holds.
        if (!isNeedToHideViewFirst && homeViewModel.loginInfo?.showToast == true) {
            if (ScreenReaderChecker.isScreenReaderActive(fragment.requireBaseActivity(), accessibilityManager)) {
                Logger.root.info("setupNotificationToastOrHideIt(), isAccessibilityActive")
                notificationToast?.hide()
                notificationToastInList?.show()
            } else {
                Logger.root.info("setupNotificationToastOrHideIt(), isAccessibilityActive = false")
                notificationToast?.show()
                notificationToastInList?.hide()
            }
        } else {
            notificationToast?.hide()
            notificationToastInList?.hide()
        }
    }

    private fun displayTimeVaryingPlanToast(isSoftUpdate: Boolean) {
        Logger.root.info("displayTimeVaryingPlanToast(), isSoftUpdate: $isSoftUpdate")
        // A fresh callback is built on every call, but it reaches a manager only when that manager
        // is created. A later call with a different isSoftUpdate therefore does not change where
        // the chain goes next.
        val timeVaryingTollPlanToastManager = TimeVaryingToastCallback(isSoftUpdate, this)
        timeVaryingToast = timeVaryingToast ?: TimeVaryingTollToastManager(
            fragment.requireBaseActivity(),
            homeViewModel,
            binding.footerRowOne,
            timeVaryingTollPlanToastManager,
        )
        timeVaryingToastInList = timeVaryingToastInList ?: TimeVaryingTollToastManager(
            fragment.requireBaseActivity(),
            homeViewModel,
            binding.footerRowTwo,
            timeVaryingTollPlanToastManager,
        )

        // Both managers run their display logic, and either may trigger the shared callback. The
        // screen reader check that follows decides which layout stays visible.
        timeVaryingToast?.displayTimeVaryingPlanToast()
        timeVaryingToastInList?.displayTimeVaryingPlanToast()

        if (ScreenReaderChecker.isScreenReaderActive(fragment.requireBaseActivity(), accessibilityManager)) {
            timeVaryingToast?.hideLayout()
            timeVaryingToastInList?.showLayout()
        } else {
            timeVaryingToast?.showLayout()
            timeVaryingToastInList?.hideLayout()
        }
    }


    private fun displaySmsNotificationToast(isSoftUpdate: Boolean) {
        Logger.root.info("displaySmsNotificationToast(), isSoftUpdate: $isSoftUpdate")

        // As with the time-varying step, this callback is used only when the managers are first
        // built. Both managers share it, so either can move the chain on to the time-varying
        // toast.
        val smsToastCallback = SmsToastCallback(isSoftUpdate, this)
        // The !! on rowFive and rowSix throws a NullPointerException if that row is absent when
        // the manager is first created.
        smsToastManager = smsToastManager ?: SmsNotificationSettingToastManager(
            fragment.requireBaseActivity(),
            fragment,
            binding.rowFive!!,
            homeViewModel,
            smsToastCallback
        )
        smsToastManagerInList = smsToastManagerInList ?: SmsNotificationSettingToastManager(
            fragment.requireBaseActivity(),
            fragment,
            binding.rowSix!!,
            homeViewModel,
            smsToastCallback
        )

        val isAccessibilityActive =
            ScreenReaderChecker.isScreenReaderActive(fragment.requireBaseActivity(), accessibilityManager)
        // Only the visible copy runs displayToast, so only that copy can fire the callback that
        // continues the chain.
        if (isAccessibilityActive) {
            smsToastManager?.hideToast()
            smsToastManagerInList?.displayToast()
        } else {
            smsToastManager?.displayToast()
            smsToastManagerInList?.hideToast()
        }
    }

    private fun displayRvoTollToast(isSoftUpdate: Boolean) {
        // The listener closes over this call's isSoftUpdate. Because the manager is built only
        // once, the first call's value is the one carried through the rest of the chain.
        val callback = object : FilterChangedListener {
            override fun onFilterChanged() {
                resumeEncourageToast(this@AccountHomeToastCoordinator, isSoftUpdate)
            }
        }
        rvoTollToastManager =
            rvoTollToastManager ?: RvoTollToastManager(fragment, binding.rowThree, homeViewModel, callback)
        // showLayout runs on every call, including calls where the manager already existed.
        rvoTollToastManager?.showLayout()
    }


    private fun displayEncourageAutoPaymentToast(isSoftUpdate: Boolean) {
        encourageToast = encourageToast ?: EncourageAutoPaymentToast(
            fragment,
            binding.searchSection,
            homeViewModel,
            object : FilterChangedListener {
                override fun onFilterChanged() {
                    // Reached after the encourage card is dismissed or judged not needed. It
                    // passes the same flag on to the SMS step.
                    resumeSmsToast(this@AccountHomeToastCoordinator, isSoftUpdate)
                }
            })

        encourageToast?.show()
    }


    private fun updateAccessibilityServiceStatus(
        isFirstLoad: Boolean, isRvoTollRequired: Boolean
    ) {
        Logger.root.info("updateAccessibilityServiceStatus()")

        // Both branches first hide the notification views. Only a non-first load starts the chain,
        // and it passes isRvoTollRequired on as the chain's isSoftUpdate flag. For example,
        // isFirstLoad=false with isRvoTollRequired=true ends the chain in setupSoftUpdate rather
        // than in the notification toast.
        if (isFirstLoad) {
            setupNotificationToastOrHideIt(isNeedToHideViewFirst = true)
        } else {
            setupNotificationToastOrHideIt(isNeedToHideViewFirst = true)
            displayRvoTollToast(isRvoTollRequired)
        }
    }

    fun setSoftUpdateDone(value: Boolean) {
        softUpdateDone = value
    }

    /**
     * Removes any earlier listener so repeated calls keep a single registration. It then applies
     * the current state at once instead of waiting for the first change.
     */
    fun startAccessibilityMonitoring() {
        accessibilityStateListener?.let { accessibilityManager?.removeAccessibilityStateChangeListener(it) }
        val listener = AccessibilityManager.AccessibilityStateChangeListener { isAccessibilityActive ->
            onAccessibilityStateChanged(this, isAccessibilityActive)
        }
        accessibilityStateListener = listener
        accessibilityManager?.addAccessibilityStateChangeListener(listener)
        updateAccessibilityServiceStatus(isFirstLoad, isRvoTollRequired)
    }


    /**
     * Moves the chain from the SMS step to the time-varying step, with the flag unchanged.
     */
    private class SmsToastCallback(private val isSoftUpdate: Boolean, private val coordinator: AccountHomeToastCoordinator) :
        FilterChangedListener {
        override fun onFilterChanged() {
            Logger.root.info("displaySmsNotificationToast() 1.displaySmsNotificationToast, isSoftUpdate: $isSoftUpdate")
            resumeTimeVaryingToast(coordinator, isSoftUpdate)
        }
    }

    private class TimeVaryingToastCallback(private val isSoftUpdate: Boolean, private val coordinator: AccountHomeToastCoordinator) :
        FilterChangedListener {
        override fun onFilterChanged() {
            Logger.root.info("displayTimeVaryingPlanToast() 1.timeVaryingTollPlanToastManager, isSoftUpdate: $isSoftUpdate")
            // This is the last step of the chain. true shows the soft update toast, whose own
            // callback may then show the notification toast. false goes straight to the
            // notification toast with hiding turned off.
            if (isSoftUpdate){
                resumeSoftUpdateToast(coordinator)
            }else{
                resumeNotificationToast(coordinator, isSoftUpdate = false)
            }
        }
    }



    /**
     * Entry points that the callbacks use to reach the coordinator's private steps. Each one
     * forwards to exactly one instance method.
     */
    companion object {
        private fun resumeSoftUpdateToast(coordinator: AccountHomeToastCoordinator) {
            coordinator.setupSoftUpdate()
        }

        private fun resumeNotificationToast(
            coordinator: AccountHomeToastCoordinator,

            isSoftUpdate: Boolean
        ) {
            coordinator.setupNotificationToastOrHideIt(isNeedToHideViewFirst = isSoftUpdate)
        }

        private fun resumeTimeVaryingToast(coordinator: AccountHomeToastCoordinator,
                                           isSoftUpdate: Boolean) {
            coordinator.displayTimeVaryingPlanToast(isSoftUpdate)
        }

        private fun resumeSmsToast(coordinator: AccountHomeToastCoordinator,
                                   isSoftUpdate: Boolean) {
            coordinator.displaySmsNotificationToast(isSoftUpdate)
        }

        private fun resumeEncourageToast(
            coordinator: AccountHomeToastCoordinator,
            isSoftUpdate: Boolean
        ) {
            coordinator.displayEncourageAutoPaymentToast(isSoftUpdate)
        }

        /**
         * The reported state is only logged, because each step asks ScreenReaderChecker for
         * itself. Every change re-hides the notification views and, on non-first loads, calls
         * displayRvoTollToast again on the existing manager.
         */
        private fun onAccessibilityStateChanged(
            coordinator: AccountHomeToastCoordinator, isAccessibilityActive: Boolean
        ) {
            Logger.root.verbose("onAccessibilityStateChanged isAccessibilityActive=$isAccessibilityActive")
            coordinator.updateAccessibilityServiceStatus(
                coordinator.isFirstLoad, coordinator.isRvoTollRequired
            )
        }
    }
}
