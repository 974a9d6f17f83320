package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DetailBinding
import base.DsvaBaseFragment
import app.log.Logger
import app.ui.base.BackPressHandler
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.model.paymentconfig.DSVAElmeLinStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.OneTimeTopUpConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.RequestDsvaElmeLinSetupResultResp
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.constant.auto.DSVAPaymentMethodEnum
import com.calrevo.ffts.payment.viewmodel.DSVASetupResultViewModel
import com.calrevo.ffts.service.remote.Resource
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import ui.ClickTracker
import ui.isCurrentDestination

class DSVAElmeLinResultFragment : DsvaBaseFragment(), BackPressHandler {
    private var cancelRequested = false
    private lateinit var binding: DetailBinding
    private val viewModelLazy = viewModels<DSVASetupResultViewModel>()

    /**
     * Display the failed result with the remote error message.
     */
    private fun showErrorState(remoteErrorMessage:String?)
    {
        binding.detailCard.visibility = View.GONE
        binding.summaryCard.visibility = View.GONE
        binding.image.setImageResource(R.drawable.dsva_one_time_ffts_status_failed)
        binding.detailText.text = getString(R.string.txn_dsva_failed_text)
        binding.noteText.text = ErrorDialogHelper.formatMessage(
            requireBaseActivity(),
            remoteErrorMessage
        )

        // This replaces the back listener from onViewCreated. Both handlers end in
        // navigateAfterResult.
        binding.actionButton.setOnClickListener { onErrorRetryClick(it) }
    }
    /**
     * The callback of 'binding.actionButton' in the failed state
     *
     * @param   view        the event source
     */
    private fun onErrorRetryClick(view: View)
    {
        ClickTracker.preventDoubleClick(view)
        navigateAfterResult()
    }
    /**
     * Display AutoPay 'Results' of 'Bank Transfer'
     */
    private fun showElmeLinBankTransfer(respData: RequestDsvaElmeLinSetupResultResp?)
    {
        Logger.info("displayAsElmeLinBankTransfer()")
        binding.image.setImageResource(R.drawable.dsva_one_time_ffts_status_succ)
        binding.detailText.text = getString(R.string.txn_dsva_successful_text)
        binding.noteText.text = getString(R.string.dsva_elmelin_dialog_message)

        binding.fieldTwoText.text = getString(R.string.title_bank_account_dda)

        binding.middleSection.visibility = View.GONE
        binding.topSection.visibility = View.GONE

        // A null response or field shows zero, e.g. threshold 500 gives "HK$ 500" and null gives
        // "HK$ 0".
        val topupThreshold = "HK$ ${respData?.auto_topup_threshold ?: 0}"
        val topupAmount = "HK$ ${respData?.auto_topup_amount ?: 0}"

        binding.fieldThreeText.text = topupThreshold
        binding.fieldOneText.text = topupAmount

        binding.leftPanel.visibility = View.VISIBLE
        binding.rightPanel.visibility = View.GONE

        binding.detailCard.visibility = View.VISIBLE
        binding.summaryCard.visibility = View.GONE
    }
    /**
     * Display AutoPay 'Results' of 'Visa' or 'MasterCard'
     */
    private fun showElmeLinVisaMaster(respData: RequestDsvaElmeLinSetupResultResp?)
    {
        Logger.info("displayAsDSVAElmeLinVisaMaster()")
        binding.image.setImageResource(R.drawable.dsva_one_time_ffts_status_succ)
        binding.detailText.text = getString(R.string.txn_dsva_successful_text)
        binding.noteText.text = getString(R.string.dsva_elmelin_dialog_message)

        binding.fieldTwoText.text = getString(R.string.text_credit_card_chi)

        // A null or empty description or account number shows "-".
        binding.fieldFiveText.text = if (respData?.payment_method_desc.isNullOrEmpty()) "-"
        else respData?.payment_method_desc
        binding.fieldFourText.text = if (respData?.account_no.isNullOrEmpty()) "-"
        else respData?.account_no

        val topupThreshold = "HK$ ${respData?.auto_topup_threshold ?: 0}"
        val topupAmount = "HK$ ${respData?.auto_topup_amount ?: 0}"

        binding.fieldThreeText.text = topupThreshold
        binding.fieldOneText.text = topupAmount

        binding.leftPanel.visibility = View.VISIBLE
        binding.rightPanel.visibility = View.GONE

        binding.detailCard.visibility = View.VISIBLE
        binding.summaryCard.visibility = View.GONE
    }
    /**
     * Display DSVA One-time Top-up 'Results'.
     */
    private fun showOneTimeTopUpResult()
    {
        val dsvaOnTimeTopUpConfig = OneTimeTopUpConfig.getLastDataFromSharedPreference()
        Logger.info("displayAsDSVAOnTimeTopUpResult(), lowBalanceNotify: ${dsvaOnTimeTopUpConfig?.lowBalanceNotify}")

        binding.image.setImageResource(R.drawable.dsva_one_time_ffts_status_succ)
        binding.detailText.text = getString(R.string.txn_dsva_successful_text)
        binding.noteText.text = getString(R.string.text_enter_topup_amount_hint)

        binding.fieldTwoText.text = getString(R.string.text_mobissimo_dsva)

        binding.middleSection.visibility = View.GONE
        binding.topSection.visibility = View.GONE

        binding.leftPanel.visibility = View.GONE
        binding.rightPanel.visibility = View.VISIBLE

        // With no saved one-time config, this shows "HK$ 0".
        binding.fieldEightText.text = "HK$ ${dsvaOnTimeTopUpConfig?.lowBalanceNotify ?: 0}"

        binding.detailCard.visibility = View.VISIBLE
        binding.summaryCard.visibility = View.GONE
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailBinding.inflate(layoutInflater)

        return binding.root
    }

    private fun getViewModel(): DSVASetupResultViewModel {
        return viewModelLazy.value
    }
    private fun navigateAfterResult()
    {
        // From the auto top-up setting screen, everything up to and including
        // autoPaySettingFragment is popped. Otherwise the stack returns to where the auto top-up
        // set-up began (dsvaAutomatedPayment, its payment type page), as the set-up result page does.
        if (findNavController().isCurrentDestination(R.id.elmeLinSettingFragment)) {
            findNavController().popBackStack(R.id.autoPaySettingFragment, true)
        } else {
            findNavController().popBackStack(R.id.dsvaAutomatedPayment, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.info("DSVAElmeLinResultFragment.onViewCreated()")

        setupActionBar(binding.headerInclude.root)

        binding.actionButton.setOnClickListener { onBackClick(it) }

        preparedToDisplayAsDSVA()
    }

    override fun onBackPressed(): Boolean
    {
        // Always true, so this fragment never reports a back press as unhandled.
        return true
    }

    /**
     * The callback of 'binding.actionButton.setOnClickListener'
     *
     * @param   view        the event source
     */
    private fun onBackClick(view: View)
    {
        ClickTracker.preventDoubleClick(view)
        navigateAfterResult()
    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        // The flag is set only once the dialog is confirmed. Dismissing the dialog keeps polling.
        DialogHelper.showDialog(requireActivity(), R.string.dialog_title_confirmation,
            R.string.text_for_exit_txn_retry,
            { onCancelConfirmed(it) }, true)
    }

    private fun onCancelConfirmed(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Polling stops from here on and the banner is hidden.
        cancelRequested = true
        binding.headerInclude.root.visibility = View.GONE
    }

    fun showLoadingBanner() {
        Glide.with(requireBaseActivity().applicationContext)
            .asDrawable()
            .load(R.drawable.loading_circle)
            .clone()
            .into(binding.headerInclude.iconImage)

        binding.headerInclude.root.visibility = View.VISIBLE
        binding.headerInclude.titleText.text = getString(R.string.text_for_status_checking_please_wait)
        binding.headerInclude.panelLayout.setOnClickListener { onCancelClick(it) }
    }
    fun hideLoadingBanner() {
        binding.headerInclude.root.visibility = View.GONE
    }

    /**
     * Prepared to display the establishment and result of an AutoPay event,
     * here 're-query' and keeps the display on the same page.
     *
     */
    private fun preparedToDisplayAsDSVA()
    {
        val dsvaConfig = AutoPayDSVAConfig.getLastDataFromSharedPreference()
        Logger.info("preparedToDisplayAsDSVA(), dsvaConfig.isElmeLin: ${dsvaConfig?.isElmeLin}")

        // This fragment display with 2 type,
        // a. the request of DSVA One-time Top-up
        // b. the request of DSVA Auto Top-up
        if (dsvaConfig != null && dsvaConfig.isElmeLin)
        {
            showLoadingBanner()

            // Wait for a fixed period of time, then query the result of the event.
            CoroutineScope(Dispatchers.Main).launch {
                delay(500)
                if (isAdded && !isRemoving) requestSetupResult()
            }
        }
        else {
            showOneTimeTopUpResult()
        }
    }
    /**
     * Query the result of the AutoPay setup.
     * a. While pending, query again after a delay until cancelled.
     * b. On success, show the 'payment information'.
     * c. On failure, show the failed state.
     */
    private fun requestSetupResult()
    {
        val autoTPStateConfig = DSVAElmeLinStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        val requestId = autoTPStateConfig?.autoPaymentSetupData?.request_id ?: ""

        // Both this check and the one in retryIfVisible must pass before a query is sent. A
        // cancelled, finishing or detached fragment sends nothing. A missing state config gives an
        // empty request id.
        if (cancelRequested || requireBaseActivity().isFinishing || isRemoving || !isAdded) {
            return
        }
        val liveData = getViewModel().getDsvaSetupResult(requestId)
        fun retryIfVisible() {
            // The guard is checked again because up to 3 s pass between posting and running. The
            // fragment may have been cancelled or detached in that time.
            if (cancelRequested || !isAdded || isRemoving || requireBaseActivity().isFinishing) return
            CoroutineScope(Dispatchers.Main).launch {
                requestSetupResult()
            }
        }

        liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    // After cancel, a later LOADING emission must not show the banner again.
                    if (!cancelRequested) {
                        showLoadingBanner()
                    }
                }

                Resource.Status.SUCCESS -> {
                    hideLoadingBanner()
                    // Uppercasing with Locale.ROOT keeps the match independent of the device
                    // language. A null response or status gives a null status here.
                    val status = it.data?.status?.uppercase(Locale.ROOT)
                    val paymentResult = SimplePaymentResult.getPaymentResultEnum(status)

                    // [a] Still pending: query again after a delay.
                    if (paymentResult == SimplePaymentResult.Pending && !cancelRequested) {
                        // While the status stays Pending, a fresh query runs every 3,000 ms, and
                        // each one observes a new LiveData.
                        binding.actionButton.postDelayed({retryIfVisible()}, 3_000)
                    }
                    else {
                        // [b] On success, show the 'payment information'.
                        if (paymentResult == SimplePaymentResult.SUCCESSFUL || paymentResult == SimplePaymentResult.SUCCESS) {

                            // Display AutoPay 'Results' with 'Bank Transfer' or 'Visa Master'
                            val dsvaConfig = AutoPayDSVAConfig.getLastDataFromSharedPreference()
                            // Only an explicit Bank choice shows the bank layout. A null config or
                            // any other method uses the Visa/Master layout.
                            if (dsvaConfig?.elmeLinConfig?.payByBankOrCreditCard == DSVAPaymentMethodEnum.Bank) {
                                showElmeLinBankTransfer(it.data)
                            }
                            else {
                                showElmeLinVisaMaster(it.data)
                            }
                        }
                        else {
                            // [c] On failure, show the failed state.
                            showErrorState(it.message)
                        }

                        hideLoadingBanner()
                    }
                }
                Resource.Status.ERROR -> {
                    hideLoadingBanner()
                    showErrorState(it.message)
                }
                else -> {}
            }
        }
    }
}
