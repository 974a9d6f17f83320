/*
 * Shows the outcome of an automatic payment setup, choosing the view from the last
 * PaymentStateConfig saved in shared preferences. onViewCreated picks one of three paths: a DSVA
 * one-time top-up success view, an immediate failure view, or requestSetupResult, which asks the
 * view model again every 5 seconds while the reported result is pending. Once a non-pending
 * response arrives, updateUi maps it through SimplePaymentResult and the payment method to the
 * card, bank transfer or failure view. Each show method rewrites text, icons and section
 * visibility on the same DetailScreenBinding, and the failure view also replaces the action
 * button's click handler.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DetailScreenBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayCreditCardConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupResultResp
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.calrevo.ffts.payment.viewmodel.AutoPayViewModel
import com.calrevo.ffts.service.remote.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ClickTracker

class AutoPaymentSetupResultFragment : HiltAutoPaymentSetupResultFragment() {

    /**
     * Set in onCreateView; every show method and the delayed retry read it, so none may run before
     * the view is created.
     */
    private lateinit var binding: DetailScreenBinding
    /**
     * Scoped to this fragment, so every polling round uses the same AutoPayViewModel instance.
     */
    private val viewModel: AutoPayViewModel by viewModels()
    /**
     * Checked before each request and again inside each delayed retry, so no new request starts
     * once it is true.
     */
    private var viewDestroyed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DetailScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set first as the default, leaving the navigation graph; showAutoTopFail replaces it
        // later when the failure view is shown.
        binding.actionButton.setOnClickListener { onNavigateClick(it) }

        // With no saved config the screen goes straight to failure, using the message stored in
        // AutoPayCreditCardConfig or an empty string.
        PaymentStateConfig.getLastDataFromSharedPreference(act)?.let { config ->
            val setupId = config.creditCardConfig?.setupAutomatePaymentResp?.auto_payment_setup_id

            if (config.autoPaymentMethodEnum == AutoPaymentMethodEnum.DSVA && config.dsvaConfig != null) {
                val dsvaConfig = config.dsvaConfig
                // A DSVA config with isElmeLin true counts as a failure, and the message still
                // comes from the credit card config.
                if (dsvaConfig != null && !dsvaConfig.isElmeLin) {
                    showDsvaOneTimeTopUp()
                } else {
                    showAutoTopFail(
                        AutoPayCreditCardConfig.getLastDataFromSharedPreference(act)
                            ?.setupAutomatePaymentResp?.message ?: ""
                    )
                }
            } else {
                // Every method other than DSVA, and DSVA without a dsvaConfig, goes to the server
                // check; setupId may be null and is passed on unchanged.
                requestSetupResult(setupId, config)
            }
        } ?: run {
            showAutoTopFail(
                AutoPayCreditCardConfig.getLastDataFromSharedPreference(act)
                    ?.setupAutomatePaymentResp?.message ?: ""
            )
        }

    }

    private fun showDsvaOneTimeTopUp() {
        Logger.root.info("displayAsDSVAOneTimeTopUpResult()")
        with(binding) {
            val config = PaymentStateConfig.getLastDataFromSharedPreference(act)

            with(config?.dsvaConfig?.oneTimeTopUpConfig) {
                iconView.setImageResource(R.drawable.ic_circle_correct_white)
                footerValueText.text = getString(R.string.title_success)
                hintText.text = getString(R.string.text_congratulation)
                detailValue.text = getString(R.string.message_auto_top_up_setup_success_dsva)
                middleSection.visibility = View.GONE
                topSection.visibility = View.GONE
                extraSection.visibility = View.GONE

                bottomBar.visibility = View.VISIBLE
                // The first dollar sign is literal text, so a lowLowBalanceNotify of 20 shows
                // "$20", and a missing config shows "$0".
                footnoteText.text = "$${this?.lowBalanceNotify ?: 0}"

                infoCard.visibility = View.VISIBLE
                headerCard.visibility = View.GONE
            }

        }
    }

    private fun requestSetupResult(id: String?, config: PaymentStateConfig) {
        // Returns silently when the fragment is detached, being removed, or its act is finishing,
        // so no observer is attached to a dead view.
        if (viewDestroyed || act.isFinishing || isRemoving || !isAdded) { return}
        // The observer is tied to viewLifecycleOwner, so updates for this request stop when the
        // view is destroyed.
        viewModel.getSetupResult(id).observe(viewLifecycleOwner) {

            when (it.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    val data = it.data
                    // Lowercasing makes "PENDING" and "Pending" both match the pending check
                    // below.
                    val result = data?.setup_payment_result?.lowercase()

                    // Pending rounds never call hideLoading, so the loading indicator stays up
                    // until a final result or an error arrives, and there is no limit on rounds.
                    if (result == "pending" && !viewDestroyed) {
                        // Ask again after 5 seconds while the setup result is still pending
                        binding.actionButton.postDelayed({
                            // Five seconds may pass, so the same guard as at the top of
                            // requestSetupResult is checked again before polling.
                            if (viewDestroyed || act.isFinishing || isRemoving || !isAdded) {
                                return@postDelayed
                            }
                            CoroutineScope(Dispatchers.Main).launch {
                                requestSetupResult(id, config)
                            }
                        }, 5000)
                    } else {
                        updateUi(config, data)
                        act.hideLoading()
                    }
                }

                Resource.Status.ERROR -> {
                    // An error with no message shows the failure view with an empty hint.
                    showAutoTopFail(it.message ?: "")
                    act.hideLoading()
                }

                else -> {}
            }
        }
    }


    private fun updateUi(config: PaymentStateConfig, data: RequestAutomatePaymentSetupResultResp?) {
        val result = data?.setup_payment_result?.lowercase()
        Logger.root.info(
            "updateDataIntoUI(), data?.setup_payment_result?.lowercase(): $result, " +
                    "config.autoPaymentMethodEnum: ${config.autoPaymentMethodEnum}"
        )
        // Only SUCCESSFUL leads to a method-specific view; any other result, including null data,
        // shows failure with the response message.
        when (SimplePaymentResult.getPaymentResultEnum(result)) {
            SimplePaymentResult.SUCCESSFUL -> {


                when (config.autoPaymentMethodEnum) {

                    AutoPaymentMethodEnum.CreditCard -> {
                        showCardResult(data)
                    }

                    AutoPaymentMethodEnum.BankTransfer -> {

                        showBankTransferResult(data)

                    }

                    else -> {}
                }
            }

            else -> {
                showAutoTopFail(data?.message ?: "")
            }

        }
    }



    private fun showAutoTopFail(message: String) {
        Logger.root.info("displayAsAutoTopFail()")
        with(binding) {
            infoCard.visibility = View.GONE
            headerCard.visibility = View.GONE

            footerValueText.text = getString(R.string.title_failed)
            iconView.setImageResource(R.drawable.ic_error_sign)
            hintText.text = message
            actionButton.text = getString(R.string.action_try_again)

            // Replaces the listener set in onViewCreated, so after a failure the button goes back
            // to setup instead of leaving the graph.
            actionButton.setOnClickListener {
               onTopUpFailClick(it)
            }
        }
    }

    private fun onTopUpFailClick(it: View?) {
        ClickTracker.preventDoubleClick(it)
        val action = AutoPayMultiDirections.toAutoPaySetup()
        navController.navigate(action)
    }

    private fun showCardResult(data: RequestAutomatePaymentSetupResultResp?) {
        Logger.root.info("displayAsAutoTopVisaMaster()")
        with(binding) {
            // This reads the lowercased setup_payment_result the same way updateUi does. The card
            // view can therefore still show failure when result is false.
            val isSetupSuccess = data?.result == true &&
                SimplePaymentResult.getPaymentResultEnum(data.setup_payment_result?.lowercase()) == SimplePaymentResult.SUCCESSFUL
            // With isSetupSuccess false the same layout shows the error icon and failed title, but
            // the Done text and card details still appear.
            iconView.setImageResource(
                if (isSetupSuccess) R.drawable.ic_circle_correct_white else R.drawable.ic_error_sign
            )

            footerValueText.text = getString(
                if (isSetupSuccess)
                    R.string.title_success
                else
                    R.string.title_failed
            )
            hintText.text = data?.message ?: ""

            // Both null and empty map to "--"; for example card_number "" or null shows "--",
            // while "1234" shows "1234".
            noteValue.text = data?.payment_method_desc?.ifEmpty { "--" } ?: "--"
            noteLabel.text = data?.card_number?.ifEmpty { "--" } ?: "--"
            actionButton.text = getString(R.string.action_done)

            infoCard.visibility = View.GONE
            headerCard.visibility = View.VISIBLE
        }
    }


    private fun showBankTransferResult(data: RequestAutomatePaymentSetupResultResp?) {
        Logger.root.info("displayAsElmeLinByBank()")
        with(binding) {

            // The icon and title show success without checking data.result, since updateUi only
            // calls this after SUCCESSFUL.
            iconView.setImageResource(R.drawable.ic_circle_correct_white)
            footerValueText.text = getString(R.string.title_success)
            hintText.text = data?.message ?: ""
            detailValue.text = getString(R.string.title_your_next_payment)

            middleSection.visibility = View.VISIBLE
            topSection.visibility = View.VISIBLE
            // The card type and number fill the balance label and value fields of the top section.
            balanceLabel.text = data?.card_type ?: ""
            balanceValue.text = data?.card_number ?: ""

            extraSection.visibility = View.VISIBLE
            bottomBar.visibility = View.GONE
            balanceText.text = "--"

            infoCard.visibility = View.GONE
            headerCard.visibility = View.VISIBLE
        }
    }


    private fun onNavigateClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        // Inclusive pop removes auto_pay_navigation itself and everything above it, so this result
        // screen and the setup flow are left together.
        findNavController().popBackStack(R.id.auto_pay_navigation, true)
    }
}
