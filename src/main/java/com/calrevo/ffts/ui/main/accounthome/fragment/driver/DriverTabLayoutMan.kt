/*
 * Drives the driver part of the account home drawer screen. It shows or hides the header and
 * settings sections by the stored account type, fills the card text fields from the first driver
 * card the view model emits, and slides between a card panel and a pairing panel when the header
 * tabs are tapped. setupUi must run first, since it creates the lateinit animators, wires the
 * click listeners and registers the data observer. Each tab tap starts two translation animators,
 * and once neither slide animator is running the panel that moved away is hidden.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.driver

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.driver_card.RetrieveDriverCardItem
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import app.binding.DrawerScreenBinding
import helper.DriverCardSummary
import helper.PairingLayoutHelper
import helper.TransitionHelper
import app.log.Logger
import ui.ClickTracker

class DriverTabLayoutMan(
    private val fragment: BaseFragment,
    private val binding: DrawerScreenBinding,
    private val homeViewModel: AccountHomeViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
) {

    private val pairingHelper: PairingLayoutHelper = PairingLayoutHelper(binding.settingsSection, fragment.act)

    private val pairingLayout: DriverPairingLayoutMan = DriverPairingLayoutMan(fragment, homeViewModel, binding, viewLifecycleOwner)

    /**
     * The four slide animators are created only in setupUi, so reading any of them before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var fromLeft: ObjectAnimator

    lateinit var slideRight: ObjectAnimator

    lateinit var fromRight: ObjectAnimator

    lateinit var slideLeft: ObjectAnimator

    lateinit var enterAnimatorSet: AnimatorSet

    lateinit var exitAnimatorSet: AnimatorSet


    private val transitionHelper: TransitionHelper = TransitionHelper()

    /**
     * Holds the first item of the latest non-empty list. A null or empty list leaves it as it was,
     * so the earlier card's text stays bound.
     */
    private var driverCard: RetrieveDriverCardItem? = null

    private enum class DashBoardDriverLayoutEnum {
        DRIVERCARD,
        PAIRING
    }

    private fun bindDriverCard() {
        // When no card has arrived yet, nothing is rebound. A null or empty field shows "-", so a
        // veh_class_display of "" is displayed as "-".
        driverCard?.let { driverCardData ->
            binding.settingsSection.vehicleClassText.text =
                driverCardData.veh_class_display.takeIf { it.isNullOrEmpty() == false } ?: "-"
            binding.settingsSection.driverCardIdText.text =
                driverCardData.driver_card_id.takeIf { it.isNullOrEmpty() == false } ?: "-"
            // The card summary from DriverCardSummary is formatted into the discount string
            // resource.
            binding.settingsSection.cardSummaryText.text = fragment.act.getString(
                R.string.driver_card_rider_discount,
                (DriverCardSummary.summarize(driverCardData))
            )
        }
    }

    private fun createAnimatorListener(layout: DashBoardDriverLayoutEnum): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Both slide animators move cardFirst. If the opposite slide is still running when
                // this one ends, nothing is hidden, so a panel that slide is bringing back stays
                // visible.
                if (!slideLeft.isRunning && !slideRight.isRunning) {
                    if (layout == DashBoardDriverLayoutEnum.DRIVERCARD) {
                        binding.settingsSection.pairingContainer.visibility = View.GONE
                    } else {
                        binding.settingsSection.cardFirst.visibility = View.GONE
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    fun showLoadingView() {
        binding.settingsSection.loadingView.visibility = View.VISIBLE
    }

    fun showEmptyView() {
        binding.settingsSection.emptyView.visibility = View.VISIBLE
    }

    fun hideEmptyView() {
        binding.settingsSection.emptyView.visibility = View.GONE
    }

    private fun setupDataObserver() {
        // The observer is bound to the view lifecycle, so updates stop once the view is destroyed.
        // Every emission hides the empty view, even when the list is empty.
        homeViewModel.driverCardListData.observe(viewLifecycleOwner) { driverCardList ->
            Logger.info("homeViewModel.driverCardList.observe(), size: ${driverCardList?.size}")
            if (!driverCardList.isNullOrEmpty()) {
                driverCard = driverCardList[0]
            } else {
                pairingHelper.reset()
            }
            hideEmptyView()
            bindDriverCard()
        }
    }

    fun hideLoadingView() {
        binding.settingsSection.loadingView.visibility = View.GONE
    }

    fun setupUi() {
        enterAnimatorSet =
            AnimatorInflater.loadAnimator(fragment.act, R.animator.flip_in) as AnimatorSet
        exitAnimatorSet =
            AnimatorInflater.loadAnimator(fragment.act, R.animator.flip_out) as AnimatorSet

        // The config may be null. In that case the type lookup gets null, and any type other than
        // Driver hides both sections.
        val config = AccountConfig.load(MainApplication.application)
        val order =
            AccountTypeEnum.getEnumByTypeID(config?.account_type_id)

        Logger.info("alex/accountHome, start update ui: DriverPairingLayoutMan, accountType: $order, driverCardData: $driverCard")

        when (order) {

            AccountTypeEnum.Driver -> {
                binding.headerSection.root.visibility =
                    View.VISIBLE
                binding.settingsSection.root.visibility =
                    View.VISIBLE

                pairingLayout.applyHeaderStyle(fragment.act)

                Logger.info(
                    "setupBodyUI()"
                )
            }

            else -> {
                binding.headerSection.root.visibility =
                    View.GONE
                binding.settingsSection.root.visibility =
                    View.GONE

            }
        }
        // Tapping outside the input hides the keyboard and scrolls the drawer back to the top.
        binding.settingsSection.keyboardDismissArea.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            fragment.act.hideKeyBoard(it)
            binding.scrollView.scrollTo(0, 0)
        }
        // The close button only clears the input text.
        binding.settingsSection.closeButton.setOnClickListener { _ ->
            binding.settingsSection.inputField.setText("")
        }

        Logger.info("alex/accountHome, finish update ui: DriverPairingLayoutMan")

        // The offsets are ±1000 pixels of translationX. slideRight moves the card from 0 to -1000,
        // and fromLeft brings pairing from 1000 to 0, so the two panels swap places.
        slideRight =
            ObjectAnimator.ofFloat(binding.settingsSection.cardFirst, "translationX", 0f, -1000f)
        fromLeft =
            ObjectAnimator.ofFloat(binding.settingsSection.pairingContainer, "translationX", 1000f, 0f)
        slideLeft =
            ObjectAnimator.ofFloat(binding.settingsSection.cardFirst, "translationX", -1000f, 0f)
        fromRight =
            ObjectAnimator.ofFloat(binding.settingsSection.pairingContainer, "translationX", 0f, 1000f)


        binding.headerSection.pairingTab.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // Old listeners are cleared first so that repeated taps never stack hide callbacks.
            // Each run then ends with exactly one, which hides cardFirst.
            slideRight.removeAllListeners()
            slideRight.addListener(createAnimatorListener(DashBoardDriverLayoutEnum.PAIRING))
            slideRight.start()
            fromLeft.start()
            // Only the tab that is not showing stays clickable, so the current slide cannot be
            // started again until the other tab is used.
            binding.headerSection.driverCardTab.isClickable = true
            binding.headerSection.pairingTab.isClickable = false
            transitionHelper.showPairing(fragment.act, binding)
        }
        binding.headerSection.driverCardTab.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // This is the mirror of the pairing tab. cardFirst returns from -1000 to 0, pairing
            // leaves to 1000, and the listener then hides pairingContainer.
            slideLeft.removeAllListeners()
            slideLeft.addListener(createAnimatorListener(DashBoardDriverLayoutEnum.DRIVERCARD))
            slideLeft.start()
            fromRight.start()
            binding.headerSection.pairingTab.isClickable = true
            binding.headerSection.driverCardTab.isClickable = false
            pairingLayout.applyHeaderStyle(fragment.act)
        }

        // The observer is registered last, after the animators and listeners exist, so the first
        // emission binds into a fully set-up view.
        setupDataObserver()
    }
}
