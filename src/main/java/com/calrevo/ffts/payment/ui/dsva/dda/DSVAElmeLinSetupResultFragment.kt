/*
 * Shows the result screen after auto top-up setup, filling its labels from string resources and
 * its two amounts from the last saved AutoPayDSVAConfig. The done button either pops back within
 * AccountHomeActivity or starts that activity in a fresh task. Back presses always return true and
 * trigger no other action.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import app.binding.ProfileCardBinding3
import ui.ClickTracker
import viewmodel.BaseDetailFragment

class DSVAElmeLinSetupResultFragment : BaseDetailFragment(), BackPressHandler {

    private lateinit var binding: ProfileCardBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and no parent container; binding must be
        // set here before onViewCreated uses it.
        binding = ProfileCardBinding3.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { onDoneClick(it) }
        setupViews()
    }

    private fun setupViews() {
        binding.avatar.setImageResource(R.drawable.icon_success_shadow)
        binding.label2.text = getString(R.string.auto_top_up_label_3)
        binding.label3.text = getString(R.string.low_balance_notify)
        // Show the amounts from the last saved auto top-up config
        setupAmounts()
    }

    private fun setupAmounts() {
        val lastConfig = AutoPayDSVAConfig.getLastDataFromSharedPreference()
        val elmeLinConfig = lastConfig?.elmeLinConfig

        // A missing saved config, a missing elmeLinConfig or a null field each fall back to 0, so
        // the screen shows "HK$ 0" instead of failing.
        val threshold = elmeLinConfig?.lowBalanceNotify ?: 0
        val value = elmeLinConfig?.elmeLinAmount ?: 0

        binding.value3.text = "HK$ $threshold"
        binding.value2.text = "HK$ $value"
    }

    private fun onDoneClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Inside AccountHomeActivity, the inclusive pop removes dsvaAutomatedPayment and
        // everything above it. Otherwise NEW_TASK with CLEAR_TASK discards the current task, so
        // account home becomes its only activity.
        if (act is AccountHomeActivity) {
            findNavController().popBackStack(R.id.dsvaAutomatedPayment, true)
        } else {
            val intent = Intent(act, AccountHomeActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            act.finish()
        }
    }

    override fun onBackPressed() = true
}
