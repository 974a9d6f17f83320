/*
 * Shows the result screen after automatic reloading is applied. It inflates a binding, then sets a
 * tick icon and a title. It picks the subtitle and optional bank details from the last payment
 * state saved in shared preferences. The done button navigates with AutoPaySimpleDirections. If
 * that navigation throws, it either resets the graph or restarts AccountHomeActivity as a fresh
 * task. binding must be set in onCreateView before onViewCreated uses it.
 */
package com.calrevo.ffts.payment.ui.autopay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity

import app.binding.CardItemBinding5
import app.log.Logger

import ui.ClickTracker

class AutoPaySetupResultAppliedFragment : HiltAutoPaySetupResultAppliedFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CardItemBinding5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CardItemBinding5.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener {
            onDoneClicked(it)
        }

        updateContent()
    }

    private fun onDoneClicked(view: View) {

        ClickTracker.preventDoubleClick(view)
        // Navigate back to account
        try {
            navController.navigate(AutoPaySimpleDirections.toNavAction())
        } catch (exception: Exception) {
            Logger.root.error(exception)
            // simple navigate to activity again
            if (act is AccountHomeActivity)
                navController.setGraph(2131820584)
            else {
                val i = Intent(act, AccountHomeActivity::class.java)
                // CLEAR_TASK together with NEW_TASK removes the activities already in the task, so
                // the new AccountHomeActivity becomes the task's root. finish() then closes the
                // current activity.
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(i)
                act.finish()
            }
        }
    }

    private fun updateContent() {

        // Apply icon
        binding.iconImage.setImageResource(R.drawable.ic_sys_green_circle_tick)
        binding.titleText.text = getString(R.string.autoReloadApplied)


        // Show DDA account info if the user use DDA as the payment method
        val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(requireContext())
        when (paymentStateConfig?.autoPaymentMethodEnum) {
            AutoPaymentMethodEnum.BankTransfer -> {
                binding.detailsLayout.visibility = View.VISIBLE
                showBankDetails(paymentStateConfig)
            }

            AutoPaymentMethodEnum.DSVA -> {
                binding.detailsLayout.visibility = View.GONE
                binding.subtitleText.text = getString(R.string.autoReloadAppliedWithDSVA)
            }

            else -> {
                binding.detailsLayout.visibility = View.GONE
                binding.subtitleText.text = getString(R.string.autoReloadAppliedWithCard)
            }
        }
    }

    private fun showBankDetails(paymentStatusConfig: PaymentStateConfig?) {
        binding.subtitleText.text = getString(R.string.autoReloadAppliedWithBank)

        // If the config or its bankConfig is null, ddaAccountItem is null too. The badge is then
        // hidden and the count shows "-".
        val bankTransferConfig = paymentStatusConfig?.bankConfig
        val ddaAccountItem = bankTransferConfig?.ddaSelectedAccountItem

        // Show the bank name
        val bankName = ddaAccountItem?.bank_name
        // A null or empty bank name hides the badge instead of showing a blank label.
        if (bankName != null && bankName.isNotEmpty())
            binding.badgeText.text = ddaAccountItem?.bank_name
        else
            binding.badgeText.visibility = View.GONE

        // Show the card number
        if (ddaAccountItem?.card_num != null && ddaAccountItem?.card_num!!.isNotEmpty())
            binding.countText.text = ddaAccountItem?.card_num
        else
            binding.countText.text = "-"

    }
}
