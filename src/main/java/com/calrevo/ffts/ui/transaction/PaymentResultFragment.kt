/*
 * Shows the outcome of a payment the user has just made: after a short wait it reads the stored
 * payment data, asks the view model for the result by billing number, and renders a success or
 * failure layout. While the result is pending it polls again every three seconds, keeping the
 * progress overlay on screen. Leaving the screen clears the stored payment data and the
 * transaction filter and selection, then pops the back stack to a destination chosen by the saved
 * breadcrumb. A UI state flow drives the loading indicators and the survey card, and a survey URL
 * flow opens the survey dialog, whose dismissal refreshes the survey status.
 */
package com.calrevo.ffts.ui.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import app.ui.base.HiltBaseFragment
import app.binding.PaymentResultBinding
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.CreatePaymentBreadCrumb
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.model.local.transaction.TransactionSelectionConfig
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.payment.model.remote.RetrievePaymentResult
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel
import com.bumptech.glide.Glide
import dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import survey.OnlineSurveyDialog
import ui.ClickTracker

class PaymentResultFragment : HiltBaseFragment(), BackPressHandler {

    private val viewModel: PaymentResultViewModel by viewModels()
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentResultBinding

    /**
     * Called again from the pending branch, and each call observes a new LiveData from the view
     * model.
     */
    private fun retrievePaymentResult() {
        // Retrieve the payment result and show it.
        val paymentProcessData = PaymentProcessData.load(requireContext())
        // A missing stored record or billing number gives null here, and orEmpty then sends an
        // empty billing number to the view model.
        val billingNo = paymentProcessData?.respond?.billing_no
        // Stops before observing when the host is finishing or the fragment is detached or
        // leaving, because this can run from a delayed coroutine.
        if (requireBaseActivity().isFinishing || isRemoving || isDetached || !isAdded) {
            return
        }

        val liveData = viewModel.loadPaymentByBillingNo(billingNo.orEmpty())
        // The observer is bound to the view lifecycle, so it goes away when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    showLoading()
                }

                Resource.Status.SUCCESS -> {
                    // Maps the raw result string to the enum so that the cases below can match on
                    // it.
                    val simplePaymentResult =
                        SimplePaymentResult.getPaymentResultEnum(resource.data?.payment_result)
                    when (simplePaymentResult) {
                        // The overlay is not hidden on this branch; the uiState collector hides it
                        // when a state with isLoading false arrives.
                        SimplePaymentResult.SUCCESSFUL,
                        SimplePaymentResult.SUCCESS,
                            -> {
                            updatePaymentResultUi(resource.data)
                            viewModel.getOnlineSurveyStatus()
                        }

                        // The overlay stays up and the query repeats after 3000 ms; nothing here
                        // limits the number of attempts.
                        SimplePaymentResult.Pending -> {
                            // Wait, then retrieve the payment result again.
                            viewLifecycleOwner.lifecycleScope.launch {
                                delay(3000L)
                                // Checked again because three seconds have passed; the coroutine
                                // itself is cancelled with the view lifecycle.
                                if (!isAdded || requireBaseActivity().isFinishing || isRemoving || isDetached) {
                                    return@launch
                                }

                                retrievePaymentResult()
                            }
                        }

                        else -> {
                            // Any other result gets the failure layout, since
                            // updatePaymentResultUi treats only the SUCCESSFUL and SUCCESS texts
                            // as success.
                            updatePaymentResultUi(resource.data)
                            hideLoading()
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    // With null data both detail fields show "-" and the failure layout is drawn.
                    updatePaymentResultUi(null)
                    hideLoading()
                }

                else -> {}
            }
        }
    }

    private fun navigateToDashboard() {
        Logger.root.debug("paymentresult: backToDashBoard")
        // The breadcrumb is cleared before popping, as in every navigation path here.
        viewModel.clearBreadCrumbConfig(requireBaseActivity())
        // Go back to dash board, paid or not: the dashboard (drawerHomeFragment) stays on the stack (not inclusive).
        findNavController().popBackStack(R.id.drawerHomeFragment, false)
    }

    /**
     * Pops back to the transaction list when the payment succeeded,
     * otherwise back to the transaction screen.
     */
    private fun navigateToTransactionList() {
        viewModel.clearBreadCrumbConfig(requireBaseActivity())
        // Success is read from what the screen currently shows, not from the loaded data.
        if (isSuccessPaymentVisible()) {
            // Payment process flow has been done, pop to transaction list to continue other action.
            findNavController().popBackStack(R.id.transactionListFragment, true)
        } else {
            // Payment process flow has not been done, pop to transaction fragment to re-enter payment process.
            findNavController().popBackStack(R.id.transactionFragment, true)
        }
    }

    /**
     * Same pop as navigateToDashboard; used for the Transaction breadcrumb.
     */
    private fun navigateToHome() {
        viewModel.clearBreadCrumbConfig(requireBaseActivity())
        findNavController().popBackStack(
            R.id.drawerHomeFragment,
            false,
        )
    }

    /**
     * When the survey card is showing, the skip runs on the IO dispatcher and any failure is
     * swallowed by runCatching. Navigation does not wait for the skip, so both branches navigate
     * at once.
     */
    private fun checkOnlineServeAndNavigate(config: NavigationBreadCrumbConfig?) {
        if (viewModel.uiState.value.isSurveyButtonVisible) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    viewModel.skipOnlineSurvey()
                }
                // Do nothing.
            }

            navigateByBreadCrumb(config)
        } else {
            navigateByBreadCrumb(config)
        }
    }

    /**
     * Returns false while the progress overlay is still visible, for example during polling, even
     * after the success text has been set.
     */
    private fun isSuccessPaymentVisible(): Boolean =
        binding.captionText.text == getString(R.string.payment_result_success)
                && binding.cardView.isVisible
                && binding.includedItem.root.isGone

    /**
     * The order is to clear the stored payment data, reset the filter and selection, then pop the
     * back stack.
     */
    private fun navigateByBreadCrumb(config: NavigationBreadCrumbConfig?) {
        // Clean payment data first.
        PaymentProcessData.cleanData(requireContext())
        // Reset transaction filters and selection.
        TransactionFilterConfig.reset()
        TransactionSelectionConfig.reset()

        // A missing config or breadcrumb falls back to the dashboard.
        when (config?.createPaymentBreadCrumb) {
            null,
            CreatePaymentBreadCrumb.DashBoard,
                -> {
                navigateToDashboard()
            }

            CreatePaymentBreadCrumb.Transaction -> {
                navigateToHome()
            }

            CreatePaymentBreadCrumb.SpecialBilling -> {
                navigateToTransactionList()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent container.
        binding = PaymentResultBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Makes the in-page overlay visible with the paying title. Each call sets the title's click
     * listener again. Tapping the title asks for confirmation before leaving.
     */
    fun showLoading() {
        Glide.with(requireBaseActivity().applicationContext)
            .asBitmap()
            .load(R.drawable.loading_2)
            .centerCrop()
            .into(binding.includedItem.ivProgress)

        binding.includedItem.root.visibility = View.VISIBLE
        binding.includedItem.titleText.text = getString(R.string.payment_status_paying)

        binding.includedItem.titleText.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            DialogHelper.showDialog(
                requireActivity(),
                R.string.common_title_tip,
                R.string.payment_result_exit_alert_content,
                {
                    // Leave the payment result and navigate back by breadcrumb.
                    ClickTracker.preventDoubleClick(it)
                    // Unlike the action button, this exit skips the survey check and navigates
                    // directly.
                    navigateByBreadCrumb(NavigationBreadCrumbConfig.load(requireBaseActivity()))
                },
                true,
            )
        }
    }

    fun hideLoading() {
        // Hides only the in-page overlay; the activity's loading indicator is hidden separately.
        binding.includedItem.root.visibility = View.GONE
    }

    /**
     * Every back press returns true after only being logged.
     */
    override fun onBackPressed(): Boolean {
        Logger.root.debug("PaymentResultFragment.onBackPressed()")
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar comes from the overlay layout.
        setupToolbar(binding.includedItem.llProgressingToolBar)

        binding.actionButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // The breadcrumb is read from storage at click time.
            checkOnlineServeAndNavigate(NavigationBreadCrumbConfig.load(requireBaseActivity()))
        }
        binding.includedFooter.footerButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // Shown across the activity until surveyUrlFlow emits and the collector hides it.
            requireBaseActivity().showLoading()
            viewModel.getOnlineSurveyUrl()
        }

        // Shown at once so that progress is visible during the first two-second wait.
        showLoading()

        // Waits 2 seconds before the first retrieval without blocking the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000L)
            retrievePaymentResult()
        }

        // Observe UI state and the online survey URL.
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED, and they restart when
            // it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect {
                        if (it.isLoading) {
                            // The activity indicator is used only when the in-page overlay is
                            // hidden, so two spinners never show together.
                            if (binding.includedItem.root.isGone) {
                                requireBaseActivity().showLoading()
                            }
                        } else {
                            // A non-loading state hides both indicators, which also ends the
                            // overlay left up by the success branch.
                            hideLoading()
                            requireBaseActivity().hideLoading()
                        }

                        binding.includedFooter.surveyCard.visibility = if (it.isSurveyButtonVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        // Set after the card, so the divider always matches the card's new
                        // visibility.
                        binding.dividerView.visibility = if (binding.includedFooter.surveyCard.isVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }

                launch {
                    viewModel.surveyUrlFlow.collect {
                        // Ends the activity loading that the footer click started.
                        requireBaseActivity().hideLoading()
                        // show dialogfragment
                        val onlineSurveyDialog = OnlineSurveyDialog.newInstance(it)
                        onlineSurveyDialog.setDismissCallback {
                            // Re-fetches the status after the dialog closes, so the survey card
                            // reflects any change.
                            viewModel.getOnlineSurveyStatus()
                        }
                        onlineSurveyDialog.show(parentFragmentManager, "OnlineSurveyDialog")
                    }
                }
            }
        }
    }

    /**
     * Null or empty billing number or payment method is shown as "-".
     */
    private fun updatePaymentResultUi(result: RetrievePaymentResult?) {
        Logger.root.debug("updatePaymentResultDataIntoUI(), paymentResult: $result")

        binding.firstText.text = if (result?.billing_no.isNullOrEmpty()) {
            "-"
        } else {
            result?.billing_no
        }
        binding.secondText.text = if (result?.payment_method.isNullOrEmpty()) {
            "-"
        } else {
            result?.payment_method
        }

        // Determine payment result UI.
        binding.captionText.isVisible = true
        binding.subtitleText.isVisible = true
        binding.iconImage.isVisible = true

        // Compares the raw string with each enum's desc, so a result is a success only when its
        // text matches one of the two.
        val isPaymentSuccess =
            (
                    result?.payment_result == SimplePaymentResult.SUCCESSFUL.desc
                            || result?.payment_result == SimplePaymentResult.SUCCESS.desc
                    )

        if (isPaymentSuccess) {
            binding.captionText.text = getString(R.string.payment_result_success)
            binding.captionText.setTextColor(
                ContextCompat.getColor(
                    requireBaseActivity(),
                    R.color.SUCCEED,
                ),
            )
            binding.subtitleText.text = result?.message ?: ""
            binding.iconImage.setImageResource(R.drawable.ic_payment_success_1100)

            // The card is visible only on success, which isSuccessPaymentVisible depends on.
            binding.cardView.isVisible = true
        } else {
            binding.captionText.text = getString(R.string.payment_result_failure)
            binding.captionText.setTextColor(
                ContextCompat.getColor(
                    requireBaseActivity(),
                    R.color.ALERT_ERROR,
                ),
            )
            binding.subtitleText.text = result?.message ?: ""
            binding.iconImage.setImageResource(R.drawable.ic_payment_failed)

            // On failure the card is hidden, so isSuccessPaymentVisible returns false.
            binding.cardView.isGone = true
        }
    }
}
