/*
 * Shows the outcome of an automatic-payment setup on one shared detail-screen layout, switching
 * sections, texts and icons per case. onViewCreated reads the last PaymentStateConfig from shared
 * preferences. A DSVA config is rendered at once with no query. Otherwise it shows loading and,
 * after 2 seconds, asks ElmeLinViewModel for the setup result by id. The observer sends each
 * successful response through handleSetupResult, queries again every 3 seconds while the status is
 * "pending", and shows the failure layout on errors. The viewDestroyed flag, set in onDestroyView,
 * keeps delayed callbacks away from a dead view.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.DetailScreenBinding
import app.log.Logger
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.remote.payment.autopay.RequestAutomatePaymentSetupResultResp
import com.calrevo.ffts.payment.model.constant.SimplePaymentResult
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointEnum
import com.calrevo.ffts.payment.ui.management.dsva.topup.auto.ElmeLinViewModel
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import kotlinx.coroutines.delay
import ui.ClickTracker
import ui.NavigationHelper
import java.util.Locale

class AutoPaymentSetupDSVAResultFragment() : HiltAutoPaymentSetupDSVAResultFragment() {

    /**
     * Scoped to this fragment by viewModels(); each loadTopUpDetails call returns the LiveData
     * that observeAutoPaymentResult watches.
     */
    private val viewModel: ElmeLinViewModel by viewModels()

    /**
     * Assigned in onCreateView; every display method reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: DetailScreenBinding
    /**
     * Checked inside each postDelayed callback, because those callbacks can fire after the view
     * has been torn down.
     */
    private var viewDestroyed: Boolean = false

    /**
     * Reads the stored config again rather than taking it from onViewCreated. It hides the middle,
     * top and extra sections and shows the bottom bar and info card instead of the header card.
     */
    private fun displayAsDSVAOneTimeTopUpResult() {
        Logger.root.debug("displayAsDSVAOneTimeTopUpResult()")

        val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(act)
        val DSVAConfig = paymentStateConfig?.dsvaConfig
        val oneTimeTopUpConfig = DSVAConfig?.oneTimeTopUpConfig

        binding.iconView.setImageResource(R.drawable.ic_success)
        binding.footerValueText.text = getString(R.string.ffm_completed)
        binding.hintText.text = getString(R.string.ffm_account_auto_payment_setup_success)
        binding.detailValue.text = getString(
            R.string.autopay_status
        )
        binding.middleSection.isVisible = false
        binding.topSection.isVisible = false
        binding.extraSection.isVisible = false
        binding.bottomBar.isVisible = true


        // The first $ is a literal dollar sign and the template follows it, so a missing config or
        // threshold displays "$0".
        binding.footnoteText.text = "$${oneTimeTopUpConfig?.lowBalanceNotify ?: 0}"
        binding.infoCard.isVisible = true
        binding.headerCard.isVisible = false
    }

    /**
     * Bank-transfer success: the card type and number go into the balance label and value, with
     * null shown as an empty string. The balance text gets a "--" placeholder.
     */
    private fun displayAsElmeLinByBank(dataResp: RequestAutomatePaymentSetupResultResp) {
        Logger.root.debug("displayAsElmeLinByBank()")

        binding.iconView.setImageResource(R.drawable.ic_success)
        binding.footerValueText.text = getString(R.string.ffm_completed)
        binding.hintText.text = getString(R.string.ffm_account_auto_payment_setup_success)
        binding.detailValue.text = getString(R.string.autopay_details)
        binding.middleSection.isVisible = true
        binding.topSection.isVisible = true
        binding.balanceLabel.text = dataResp.card_type ?: ""
        binding.balanceValue.text = dataResp.card_number ?: ""
        binding.extraSection.isVisible = true
        binding.bottomBar.isVisible = false
        binding.balanceText.text = "--"
        binding.infoCard.isVisible = false
        binding.headerCard.isVisible = true

    }


    /**
     * Only the icon, texts and button change here; section visibility other than the two cards
     * keeps whatever was set before.
     */
    private fun displayAsAutoTopFail() {
        Logger.root.debug("displayAsAutoTopFail()")

        binding.infoCard.isVisible = false
        binding.headerCard.isVisible = false
        binding.footerValueText.text = getString(R.string.ffm_fail)
        binding.iconView.setImageResource(R.drawable.ic_fail)
        binding.hintText.text = getString(R.string.ffm_auto_payment_setup_failed)
        binding.actionButton.text = getString(R.string.ffm_try_again)
        // Rebinds the button from going home to retrying, replacing the listener set in
        // onViewCreated.
        binding.actionButton.setOnClickListener {
            onContinueClicked(it)
        }
    }

    private fun displayAsAutoTopVisaMaster(dataResp: RequestAutomatePaymentSetupResultResp?) {
        Logger.root.debug("displayAsAutoTopVisaMaster()")

        // Both checks must hold: a null response, result false or a status different from
        // SUCCESSFUL.desc gives the failure icon and texts.
        val isSuccess =
            dataResp?.result == true && dataResp.setup_payment_result == SimplePaymentResult.SUCCESSFUL.desc

        binding.iconView.setImageResource(
            if (isSuccess) R.drawable.ic_success else R.drawable.ic_fail
        )

        binding.footerValueText.text = getString(
            if (isSuccess) R.string.ffm_completed else R.string.ffm_fail
        )

        binding.hintText.text = if (isSuccess) {
            getString(R.string.ffm_lbl_card_success_detail)
        } else {
            getString(R.string.ffm_lbl_card_fail_detail)
        }

        // A null or empty description shows "--"; the card number below follows the same rule.
        binding.noteValue.text = dataResp?.payment_method_desc
            ?.takeIf { it.isNotEmpty() }
            ?: "--"


        binding.noteLabel.text = dataResp?.card_number
            ?.takeIf { it.isNotEmpty() }
            ?: "--"

        binding.actionButton.text = getString(R.string.ffm_back_to_home)
        binding.actionButton.setOnClickListener {
            onBackClicked(it)
        }

        binding.infoCard.isVisible = false
        binding.headerCard.isVisible = true
    }


    /**
     * Reached only from the failure layout's button; it restarts the DSVA terms flow by one of
     * three routes.
     */
    private fun onContinueClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        // A stored DSVA configuration takes precedence over the saved enter point
        val lastPaymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(act)
        // A stored DSVA method with a DSVA config goes to the terms screen by the manual top-up
        // route and returns before the enter point is read.
        if (lastPaymentStateConfig?.autoPaymentMethodEnum == AutoPaymentMethodEnum.DSVA &&
            lastPaymentStateConfig.dsvaConfig != null
        ) {

            NavigationHelper.navigate(
                findNavController(),
                AutoPayDsvaTermsDirections.toFragmentAutoPayDsvaTermsFromManualTopUp()
            )
            return
        }

        // A missing enter-point config or a null point state ends the method without navigating.
        val config = DSVAEnterPointConfig.load(act.applicationContext) ?: return
        val pointState = config.pointState ?: return

        when (pointState) {
            DSVAEnterPointEnum.Normal -> {
                NavigationHelper.navigate(
                    findNavController(),
                    AutoPayDsvaTermsDirections.toFragmentAutoPayDsvaTermsFromAutoTopUpSelection()
                )
            }

            DSVAEnterPointEnum.Terms -> {
                NavigationHelper.navigate(
                    findNavController(),
                    AutoPayDsvaTermsDirections.toFragmentAutoPayDsvaTerms()
                )
            }

            else -> {
                //no operation
            }
        }
    }


    /**
     * Tries the graph action first. If navigating throws, it falls back to the account home,
     * either inside the current activity or by starting it.
     */
    private fun onBackClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        try {
            NavigationHelper.navigate(
                findNavController(), AutoPayDsvaTermsDirections.toNextFromElmeLinSetupDsvaResult()
            )
        } catch (e: Exception) {
            Logger.root.error(e)

            if (act is AccountHomeActivity) {
                // already inside AccountHomeActivity: navigate within it
                navController.navigate(R.id.leadingViewViewAction_popToAccountManagement)
            } else {
                // launch AccountHomeActivity as a new task
                val intent = Intent(
                    act, AccountHomeActivity::class.java
                )
                // Clearing the task makes the new AccountHomeActivity the only activity in it, and
                // finish() closes the current one.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                act.finish()
            }
        }
    }

    /**
     * Each call attaches a new observer to a new LiveData. Binding it to viewLifecycleOwner
     * removes it when the view is destroyed.
     */
    private fun observeAutoPaymentResult(
        id: String?, paymentStateConfig: PaymentStateConfig
    ) {
        val liveData = viewModel.loadTopUpDetails(id)
        liveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    act.showLoading()
                }

                Resource.Status.SUCCESS -> {
                    handleSetupResult(paymentStateConfig, resource.data)
                    // Lowercased with Locale.ROOT so the device language cannot change the letters
                    // compared against "pending".
                    val autoPaymentResult =
                        resource.data?.setup_payment_result?.lowercase(Locale.ROOT)
                    //If pending needs to call the interface to continue checking the status
                    if (autoPaymentResult == "pending" && !viewDestroyed) {
                        // Loading stays on while polling. The check inside repeats the flag test
                        // because the view may be destroyed during the 3-second wait.
                        binding.actionButton.postDelayed({
                            if (!viewDestroyed && !act.isFinishing) {
                                act.runOnUiThread {
                                    observeAutoPaymentResult(
                                        id,
                                        paymentStateConfig
                                    )
                                }
                            }
                        }, 3000)
                    } else {
                        act.hideLoading()
                    }
                }

                // Hides loading and shows the failure layout, which offers a retry instead of the
                // home button.
                Resource.Status.ERROR -> {
                    act.hideLoading()
                    displayAsAutoTopFail()
                }

                else -> {}
            }
        }
    }


    /**
     * Compares the lowercased status. For example, "SUCCESSFUL" becomes "successful" and picks a
     * layout by method, while "Pending" draws the failure layout while the re-query goes on. A
     * successful DSVA or other method draws nothing here.
     */
    private fun handleSetupResult(
        paymentStateConfig: PaymentStateConfig,
        dataResp: RequestAutomatePaymentSetupResultResp?
    ) {
        val autoPaymentSetupResult = dataResp?.setup_payment_result?.lowercase(Locale.ROOT)
        if (autoPaymentSetupResult == "successful") {
            when (paymentStateConfig.autoPaymentMethodEnum) {
                AutoPaymentMethodEnum.CreditCard -> {
                    displayAsAutoTopVisaMaster(dataResp)
                }

                AutoPaymentMethodEnum.BankTransfer -> {
                    // dataResp cannot be null here: a null response gives a null status, which
                    // fails the check above.
                    displayAsElmeLinByBank(dataResp!!)
                }

                else -> {
                    //no operation
                }
            }
        } else {
            displayAsAutoTopFail()
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and keeps the binding for the display
     * methods.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DetailScreenBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.root.debug("ElmeLinSetupResultFragment.onViewCreated()")
        // Reset because the same fragment instance can get a new view after onDestroyView.
        viewDestroyed = false
        // Default action is going home; the failure layout later swaps it for a retry.
        binding.actionButton.setOnClickListener {
            onBackClicked(it)
        }

        val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(act)
        // Without stored config there is nothing to query, so the failure layout is shown at once.
        if (paymentStateConfig == null) {
            displayAsAutoTopFail()
            return
        }
        // The id may be null; it is passed on unchanged to the view model.
        val autoPaymentSetupId =
            paymentStateConfig.creditCardConfig?.setupAutomatePaymentResp?.auto_payment_setup_id

        // For DSVA only a one-time top-up (isElmeLin == false) shows success. If isElmeLin is
        // true or null, the failure layout is shown and no query is made.
        if (paymentStateConfig.autoPaymentMethodEnum == AutoPaymentMethodEnum.DSVA && paymentStateConfig.dsvaConfig != null) {
            if (paymentStateConfig.dsvaConfig != null && paymentStateConfig.dsvaConfig?.isElmeLin == false) {
                displayAsDSVAOneTimeTopUpResult()
            } else {
                displayAsAutoTopFail()
            }
        } else {
            // Loading is shown now so the screen is covered during the 2-second wait.
            act.showLoading()

            // Waits 2 seconds before the first status query, so the result
            // is not requested immediately after setup.
            binding.actionButton.postDelayed({
                // Skips the first query if the view was destroyed or the activity is finishing
                // during the delay.
                if (!viewDestroyed && !act.isFinishing) {
                    observeAutoPaymentResult(autoPaymentSetupId, paymentStateConfig)
                }
            }, 2000L)
        }
    }

    /**
     * The flag is set before super so callbacks still queued on actionButton see the view as gone.
     */
    override fun onDestroyView() {
        viewDestroyed = true
        super.onDestroyView()
    }
}
