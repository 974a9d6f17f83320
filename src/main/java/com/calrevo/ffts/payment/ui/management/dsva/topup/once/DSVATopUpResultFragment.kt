/*
 * Shows the outcome of a one-time DSVA top-up: two seconds after the view is created it requests
 * billing info for the requestPaymentId argument. While the status stays Pending, it asks again
 * about every three seconds, then shows the final success or failure details. During loading, the
 * header shows a spinner, and tapping its title asks for confirmation. Confirming sets
 * dialogShown, which stops further polls and LOADING redraws, and pops back past
 * dsva_topup_fragment. Separately, two view-model flows are collected while STARTED: paymentResult
 * drives the loading indicators and survey footer, and surveyUrlFlow opens a survey dialog.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.model.remote.payment.dsva.topup.RequestDSVATopUpPaymentResultResp
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.viewmodel.transaction.PaymentResultViewModel
import com.bumptech.glide.Glide
import app.binding.ScreenDetailBinding
import dialog.DialogHelper
import app.format.TransactionFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.Logger
import app.ui.base.BackPressHandler
import survey.OnlineSurveyDialog
import ui.ClickTracker

class DSVATopUpResultFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var  binding: ScreenDetailBinding
    private lateinit var  args: DSVATopUpResultFragmentArgs

    /**
     * Scoped to this fragment through viewModels(); the rest of the class reaches it only through
     * getViewModel.
     */
    private val topUpViewModel: DsvaTopUpPaymentMethodViewModel by viewModels()

    private var dialogShown = false // set once the user confirms stopping the check.

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns true for every back press, whatever the loading state; in this class, leaving the
     * screen goes through navigateBack.
     */
    override fun onBackPressed(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.info("DSVATopUpResultFragment().onViewCreated()")

        setupToolbar(binding.headerSection.panelLayout)

        binding.actionButton.setOnClickListener { onOkClicked(it) }
        binding.footerSection.actionButton.setOnClickListener { onHomeClicked(it) }

        // args is read before the poll coroutine is launched, because requestPaymentResult reads
        // args.requestPaymentId.
        args = DSVATopUpResultFragmentArgs.fromBundle(requireArguments())
        Logger.root.info("DSVATopUpResultFragment().onViewCreated().arguments: $args")

        showLoadingState()

        // Runs in the view lifecycle scope, so the first request is cancelled if the view is
        // destroyed within the 2000 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            requestPaymentResult()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
            // restarts them on return, so collectResult and showOnlineSurvey touch binding only
            // while the view is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { getViewModel().paymentResult.collect { collectResult(it) } }
                launch { getViewModel().surveyUrlFlow.collect { showOnlineSurvey(it) } }
            }
        }
    }

    private fun getViewModel(): DsvaTopUpPaymentMethodViewModel = topUpViewModel

    private fun navigateBack() {
        findNavController().popBackStack(R.id.dsva_topup_fragment, true)
    }

    private fun onOkClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        // Both branches navigate back. When the survey button is visible, dismissSurveyPrompt is
        // first launched on the IO dispatcher, with any exception swallowed by runCatching, and
        // navigation does not wait for it.
        if(getViewModel().paymentResult.value.isSurveyButtonVisible){
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    getViewModel().dismissSurveyPrompt()
                }
            }
            navigateBack()
        }else{
            navigateBack()
        }
    }

    private fun onHomeClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        // The activity loading shown here stays up until showOnlineSurvey or a non-loading state
        // in collectResult hides it.
        requireBaseActivity().showLoading()
        getViewModel().loadOnlineSurveyUrl()
    }

    private fun requestPaymentResult() {

        val billingNo = args.requestPaymentId
        Logger.root.info("requestDSVATopUpPaymentResult(), billingNo: $billingNo")

        val activity = requireBaseActivity()

        // Skips the request when the activity is finishing or the fragment is no longer attached,
        // because later steps call requireBaseActivity and bind to viewLifecycleOwner.
        if (activity.isFinishing || isRemoving() || !isAdded()) return

        // A null requestPaymentId is sent as an empty string, and every call, including each
        // re-poll, observes a freshly returned LiveData.
        getViewModel().getDsvaBillingInfo(billingNo ?: "").observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // Once stopping has been confirmed, later LOADING emissions leave the header
                    // as it is.
                    if (!dialogShown) {
                        showLoadingState()
                    }
                }

                Resource.Status.SUCCESS -> {
                    val paymentResult = it.data
                    // The raw status string is mapped to the enum here, while
                    // updatePaymentResultUi compares the string against each enum's desc instead.
                    val status = SimplePaymentResult.getPaymentResultEnum(paymentResult?.status)
                    when (status) {
                        SimplePaymentResult.SUCCESSFUL, SimplePaymentResult.SUCCESS -> {
                            updatePaymentResultUi(it.data)
                            // The header is not hidden in this branch; collectResult hides it once
                            // a non-loading survey state arrives.
                            getViewModel().loadOnlineSurveyStatus()
                        }
                        SimplePaymentResult.Pending -> {
                            // Each Pending response schedules exactly one more request. For
                            // example, three Pending replies in a row give requests at about 2 s,
                            // 5 s, 8 s and 11 s after view creation, plus network time.
                            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                                delay(3 * 1000)
                                launch(Dispatchers.Main) {
                                    // These checks run again on the main thread before each
                                    // re-poll. Once stopping has been confirmed, no further
                                    // request is made; a dialog closed unanswered keeps polling.
                                    if (!dialogShown
                                        && !requireBaseActivity().isFinishing &&
                                        !isRemoving() && isAdded()
                                    ) {
                                        requestPaymentResult()
                                    }
                                }
                            }
                        }

                        else -> {
                            updatePaymentResultUi(it.data)
                            hideLoadingState()
                        }
                    }
                }

                // it.data may be null here, in which case updatePaymentResultUi fills every field
                // with "-" and shows the failed title.
                Resource.Status.ERROR -> {
                    hideLoadingState()
                    updatePaymentResultUi(it.data)
                    requireBaseActivity().hideLoading()
                }
            }
        }
    }

    private fun onCancelClicked(v: View) {
        ClickTracker.preventDoubleClick(v)
        // Only the confirm callback is wired, so dismissing the dialog another way changes nothing
        // and polling continues.
        DialogHelper.showDialog(
            requireActivity(),
            R.string.common_caption_sure_to_stop_loading,
            R.string.common_btn_stop,
            { onDialogConfirmed(it) },
            true
        )
    }

    private fun onDialogConfirmed(v: View) {
        ClickTracker.preventDoubleClick(v)
        // The flag is set before navigating, so any re-poll already waiting on the main thread
        // sees it and stops.
        dialogShown = true
        navigateBack()
    }

    private fun updatePaymentResultUi(paymentResult: RequestDSVATopUpPaymentResultResp?) {
        Logger.root.info("updatePaymentResultDataIntoUI(), paymentResult: $paymentResult")

        // Payment Method
        val paymentMethod = paymentResult?.payment_method_desc
        // Both a null and an empty description show "-".
        binding.actionText.text = if (!paymentMethod.isNullOrEmpty()) paymentMethod else "-"

        // Credit Card Info
        val creditCardNo = paymentResult?.card_no
        // The row is hidden for a null or empty card number, but the label is still set, and only
        // null becomes "-".
        binding.rowFirst.isVisible = !creditCardNo.isNullOrEmpty()
        binding.dividerLabel.text = creditCardNo ?: "-"

        // Amounts
        val amount = paymentResult?.top_up_amount?.let {
            TransactionFormatter.formatAmount(
                requireBaseActivity(),
                it
            )
        } ?: "-"

        val reserved = paymentResult?.dsva_balance?.let {
            TransactionFormatter.formatAmount(
                requireBaseActivity(),
                it
            )
        } ?: "-"

        // "$$amount" puts a literal dollar sign before the value, so a missing amount displays as
        // "$-".
        binding.valueText.text = "$$amount"
        binding.captionText.text = "$$reserved"

        val status = paymentResult?.status
        // Any status string equal to neither success desc, including null, takes the failed layout
        // and hides detailCard.
        if (status == SimplePaymentResult.SUCCESS.desc ||
            status == SimplePaymentResult.SUCCESSFUL.desc
        ) {
            binding.addressText.text = getString(R.string.payment_result_success_title)
            binding.notesText.text = getString(R.string.payment_result_success_desc)
            binding.detailCard.isVisible = true
            binding.thumbnailImage.setImageResource(R.drawable.circle_tick_big)
        } else {
            binding.addressText.text = getString(R.string.payment_result_failed_title)
            // A non-empty server message is preferred over the generic failure text.
            binding.notesText.text = if (paymentResult?.message.isNullOrEmpty())
                getString(R.string.payment_result_failed_desc) else paymentResult?.message
            binding.detailCard.isVisible = false
            binding.thumbnailImage.setImageResource(R.drawable.circle_cross_big)
        }
    }

    fun showLoadingState() {
        // Because it uses the application context, Glide ties this GIF load to the application
        // rather than the fragment.
        Glide.with(requireBaseActivity().applicationContext)
            .asGif()
            .load(R.drawable.circle_loading)
            .centerInside()
            .into(binding.headerSection.iconImage)

        binding.headerSection.root.isVisible = true
        binding.headerSection.subtitleText.text = getString(R.string.common_request_sending_loading)
        // The listener is reassigned on every call, replacing the previous one, and opens the stop
        // confirmation.
        binding.headerSection.titleText.setOnClickListener { onCancelClicked(it) }
    }

    fun hideLoadingState() {
        binding.headerSection.root.isVisible = false
    }

    private fun collectResult(state: PaymentResultViewModel.OnlineSurveyUIState) {
        if (state.isLoading) {
            // While loading, if the header is already hidden, the activity shows its loading.
            if (binding.headerSection.root.isGone) {
                requireBaseActivity().showLoading()
            }
        } else {
            // A non-loading state clears both the header spinner and the activity loading; this is
            // how the success branch ends its spinner.
            hideLoadingState()
            requireBaseActivity().hideLoading()
        }

        binding.footerSection.cardContainer.isVisible = state.isSurveyButtonVisible
        // The divider always mirrors the footer card's visibility.
        binding.dividerView.isVisible = binding.footerSection.cardContainer.isVisible
    }

    private fun showOnlineSurvey(url: String) {
        requireBaseActivity().hideLoading()
        val dialog = OnlineSurveyDialog.newInstance(url)
        // Closing the survey dialog reloads the survey status, the same call made after a
        // successful payment, so the footer can be redrawn by collectResult.
        dialog.setDismissCallback {
            getViewModel().loadOnlineSurveyStatus()
        }
        dialog.show(parentFragmentManager, "OnlineSurveyDialog")
    }
}
