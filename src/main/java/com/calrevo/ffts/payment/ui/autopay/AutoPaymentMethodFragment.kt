/*
 * Shows a screen where the user picks an auto-pay method (bank transfer, credit card or DSVA) and
 * sends them to the matching setup flow. onViewCreated loads the account type. Toll-tag accounts
 * get a notice and are sent back. For any other account it observes the view model's available
 * options and disabled DDA tokens, then asks the view model to fetch the arrears options. The
 * option observer sets availability flags and radio visibility, and the primary button reads those
 * flags before acting. A choice may first be confirmed against outstanding payments; it is then
 * saved as a PaymentStateConfig and the screen navigates on.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ToolbarRadioBinding
import app.log.Logger
import app.ui.base.BackPressHandler
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.paymentconfig.AutoPayBankConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.remote.payment.autopay.AvailablePaymentArrearsOption
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodRemoteEnum
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointEnum
import com.calrevo.ffts.payment.viewmodel.SetupAutoPayViewModel
import com.calrevo.ffts.service.remote.Resource
import listener.OnSingleClickListener
import ui.ClickTracker
import ui.NavigationHelper
import web.LoadingEventListener

class AutoPaymentMethodFragment : HiltAutoPaymentMethodFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView, so every listener and observer set up in onViewCreated can rely on
     * it being initialised.
     */
    private lateinit var binding: ToolbarRadioBinding

    /**
     * When the arrears response reports outstanding payments, the action waits behind a dialog
     * that shows the given message and runs only from its setup-now button. Otherwise the action
     * runs at once.
     */
    private fun confirmWithOutstandingPayments(
        haveOutstandingPayments: Boolean,
        message: Int, action: () -> Unit
    ) {
        if (haveOutstandingPayments) {
            DialogHelper.showDialog(
                requireBaseActivity(),
                getString(message),
                ActionClickListener(action),
                R.string.action_payment_setup_now,
                true,
                true
            )
        } else {
            action.invoke()
        }
    }

    /**
     * Only subscribes to the DSVA LiveData. A LOADING status shows the spinner. SUCCESS hides the
     * spinner and moves to the DSVA-enabled screen. ERROR hides the spinner and shows the error
     * message. Any other status is ignored.
     */
    private fun observeDsvaAutoPayment() {
        viewModel.getDsvaLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.debug("enableDSVAAutoPayment(), data: ${it.data}")
                    findNavController().navigate(AutoPayMultiDirections.toDsvaEnabled())
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), it.message)
                }

                else -> {}
            }
        }
    }

    /**
     * Loaded once, on first access, and cached for the fragment's lifetime. It is null when no
     * stored summary exists.
     */
    private val accountSummary by lazy {
        AccountSummaryConfig.load(requireBaseActivity())?.accountSummary
    }

    private val dsvaEnterPointConfig by lazy {
        DSVAEnterPointConfig.load(requireBaseActivity().applicationContext)
    }

    private val viewModel: SetupAutoPayViewModel by viewModels()

    /**
     * The three availability flags are only ever set to true, and only in updatePaymentMethodUi.
     * The primary button checks hasDSVAPaymentMethod and isCreditCardAvailable, so those choices
     * do nothing until the options response lists them. For toll-tag accounts the options are
     * never fetched, so the flags stay false.
     */
    private var hasDSVAPaymentMethod = false
    private var isCreditCardAvailable = false
    private var isBankTransferAvailable = false

    /**
     * The stored breadcrumb decides where the user returns to. PaymentManagement goes back to
     * payment management. Any other value, including a missing breadcrumb, goes to auto-pay setup.
     */
    private fun navigateToAutoPaySetup() {
        val breadCrumb = NavigationBreadCrumbConfig.load(requireBaseActivity())
        val point = breadCrumb?.autoPaySetup
        if (point == AutoPaySetupStartPoint.PaymentManagement) {
            try {
                findNavController().navigate(AutoPayMultiDirections.toPaymentManagement())
            } catch (e: Exception) {
                Logger.error(e)
                findNavController().setGraph(2131820584)
            }
        } else {
            try {
                findNavController().navigate(AutoPayMultiDirections.toAutoPaySetup())
            } catch (e: Exception) {
                Logger.error(e)
                findNavController().setGraph(2131820545)
            }
        }
    }

    /**
     * The user leaves the screen only through the dialog's confirm button. Dismissing the dialog
     * keeps them here.
     */
    private fun showExitConfirmDialog() {
        DialogHelper.showDialog(
            requireBaseActivity(),
            R.string.dashboard_title,
            R.string.dialog_msg_tell_me_your_setup,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    navigateToAutoPaySetup()
                }
            },
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ToolbarRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Returning true reports the back press as handled. Leaving then depends on the exit dialog.
     */
    override fun onBackPressed(): Boolean {
        showExitConfirmDialog()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the DSVA entry point to Normal each time the view is created. The safe call skips
        // this when the config could not be loaded.
        dsvaEnterPointConfig?.pointState = DSVAEnterPointEnum.Normal

        setupToolbar(binding.toolbar)
        // Unlike the back press and the secondary button, the toolbar's navigation icon leaves at
        // once, with no confirmation dialog.
        binding.toolbar.setNavigationOnClickListener {
            navigateToAutoPaySetup()
        }
        binding.secondaryButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            showExitConfirmDialog()
        }

        binding.primaryButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            // Falls back to false when the arrears response has not arrived yet, so the choice
            // proceeds without the conflict dialog.
            val arrearsOptionResp = viewModel.arrearOptionResp.value
            val haveOutstandingPayments = arrearsOptionResp?.have_outstanding_payments ?: false
            // If no radio button is checked, no branch matches and the click does nothing.
            when (binding.optionGroup.checkedRadioButtonId) {
                R.id.radioBank -> {
                    confirmWithOutstandingPayments(
                        haveOutstandingPayments,
                        R.string.message_bank_transfer_conflict
                    ) {
                        // Saves the bank-transfer state before navigating. It carries
                        // dda_acct_exists from the latest arrears response, or false when there is
                        // none.
                        val config = PaymentStateConfig(AutoPaymentMethodEnum.BankTransfer)
                        val bankResp = viewModel.arrearOptionResp.value
                        val bankConfig = AutoPayBankConfig(null).apply {
                            dda_acct_exists = bankResp?.dda_acct_exists ?: false
                        }
                        config.bankConfig = bankConfig
                        config.save()
                        NavigationHelper.navigate(
                            findNavController(),
                            AutoPayMultiDirections.toBankTransferSetup()
                        )
                    }
                }

                R.id.radioCreditCard -> {
                    if (isCreditCardAvailable) {
                        confirmWithOutstandingPayments(
                            haveOutstandingPayments,
                            R.string.message_credit_card_or_dsva_conflict
                        ) {
                            val config = PaymentStateConfig(AutoPaymentMethodEnum.CreditCard)
                            config.save()
                            NavigationHelper.navigate(
                                findNavController(),
                                AutoPayMultiDirections.toCreditCardSetup()
                            )
                        }
                    }
                }

                R.id.optionFourRadio -> {
                    // DSVA is ignored unless the options response listed DSVA_Auto.
                    if (hasDSVAPaymentMethod) {
                        confirmWithOutstandingPayments(
                            haveOutstandingPayments,
                            R.string.message_credit_card_or_dsva_conflict
                        ) {
                            val config = PaymentStateConfig(AutoPaymentMethodEnum.DSVA)
                            config.save()
                            val vcDsvaAcctId: String? = accountSummary?.vc_dsva_acct_id
                            // A stored DSVA account id means DSVA auto-payment can be enabled
                            // directly through the view model's LiveData. An empty or missing id
                            // sends the user to DSVA setup instead.
                            if (!vcDsvaAcctId.isNullOrEmpty()) {
                                // existing DSVA account: enable DSVA auto payment
                                observeDsvaAutoPayment()
                            } else {
                                // no DSVA account yet: go to DSVA setup
                                findNavController().navigate(AutoPayMultiDirections.toDsvaSetup())
                            }
                        }
                    }
                }
            }
        }

        // An unknown or null account type falls into the else branch and loads the payment options
        // normally.
        when (AccountTypeEnum.getEnumByTypeID(AccountConfig.load(requireBaseActivity())?.account_type_id)) {
            AccountTypeEnum.TollTag -> {
                DialogHelper.showDialog(
                    requireBaseActivity(),
                    R.string.tolltag_no_autopay_msg
                ) {
                    // For toll-tag accounts auto-pay is not offered. The dialog's button only
                    // returns to the setup entry point, and no options are requested.
                    ClickTracker.preventDoubleClick(it)
                    navigateToAutoPaySetup()
                }
            }

            else -> {
                // Both observers are registered before the fetch starts, so the result is rendered
                // as soon as the view model posts it.
                viewModel.availablePaymentArrearOptions.observe(viewLifecycleOwner) { availablePaymentArrearsOptions: ArrayList<AvailablePaymentArrearsOption> ->
                    updatePaymentMethodUi(availablePaymentArrearsOptions)
                }

                viewModel.disabledDdaTokens.observe(viewLifecycleOwner) { ddaAccountItems ->
                    updateDdaAccountText(ddaAccountItems)
                }

                // Fetch the payment arrears before showing the payment options
                viewModel.retrieveAvailablePaymentArrearOption(
                    object : LoadingEventListener {
                        // Spinner visibility follows the fetch's loading callbacks, so the options
                        // cannot be picked while they are still loading.
                        override fun onLoadingStarted() {
                            requireBaseActivity().showLoading()
                        }

                        override fun onLoadingFinished() {
                            requireBaseActivity().hideLoading()
                        }
                    }
                )
            }
        }
    }

    /**
     * Labels the bank transfer option for a new or an existing DDA account.
     */
    private fun updateDdaAccountText(ddaAccountItems: ArrayList<*>) {
        // The label depends only on whether the list is empty. An empty list gives the new-DDA
        // label, and one or more items give the existing-DDA label.
        binding.optionTwoRadio.text = if (ddaAccountItems.isEmpty()) {
            getString(R.string.bank_transfer_new_dda_account)
        } else {
            getString(R.string.bank_transfer_existing_dda_account)
        }
    }

    /**
     * Shows only the payment options that are reported as available.
     */
    private fun updatePaymentMethodUi(availablePaymentArrearsOptions: ArrayList<AvailablePaymentArrearsOption>) {
        // Each option name is mapped to a remote method enum, and unrecognised names are ignored.
        // For example, a list mapping to BankTransfer and DSVA_Auto sets isBankTransferAvailable
        // and hasDSVAPaymentMethod. optionTwoRadio and optionFourRadio then show, and
        // optionThreeRadio is hidden.
        for (option in availablePaymentArrearsOptions) {
            Logger.debug("updateDSVAIntoUI(), available payment method: ${option.option_name}")
            when (AutoPaymentMethodRemoteEnum.getEnumByMethodName(
                option.option_name
            )) {
                AutoPaymentMethodRemoteEnum.BankTransfer -> {
                    isBankTransferAvailable = true
                }

                AutoPaymentMethodRemoteEnum.VISA_MASTERCARD_AUTO -> {
                    isCreditCardAvailable = true
                }

                AutoPaymentMethodRemoteEnum.DSVA_Auto -> {
                    hasDSVAPaymentMethod = true
                }

                else -> {}
            }
        }
        Logger.debug("updateDSVAIntoUI(), hasDSVAPaymentMethod:$hasDSVAPaymentMethod, isCreditCardAvailable: $isCreditCardAvailable")

        // Visibility uses the accumulated flags, so a radio shown after an earlier emission stays
        // visible even if a later list omits it.
        binding.optionThreeRadio.visibility =
            if (isCreditCardAvailable) View.VISIBLE else View.GONE
        binding.optionFourRadio.visibility =
            if (hasDSVAPaymentMethod) View.VISIBLE else View.GONE
        binding.optionTwoRadio.visibility =
            if (isBankTransferAvailable) View.VISIBLE else View.GONE

        // Reads the summary fresh here rather than using the lazily cached accountSummary. It
        // decides between the new-DSVA and existing-DSVA labels.
        val account = AccountSummaryConfig.load(requireBaseActivity())
        binding.optionFourRadio.text =
            if (account?.accountSummary?.vc_dsva_acct_id.isNullOrEmpty()) {
                getString(R.string.auto_payment_method_new_dsva_account)
            } else {
                getString(R.string.auto_payment_method_existing_dsva_account)
            }
    }
}
