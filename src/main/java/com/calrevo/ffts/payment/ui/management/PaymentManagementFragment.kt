/*
 * Hosts the payment management screen. It inflates the binding, sets up the toolbar and hands the
 * binding and its view model to AutomatedPaymentLayoutMan. Data is refreshed through the view
 * model on each resume, and listener callbacks show and hide the activity's loading indicator.
 * Back handling, whether from the system or the toolbar's navigation icon, depends on the
 * isPopBackStack argument.
 */
package com.calrevo.ffts.payment.ui.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BackPressHandler
import web.LoadingEventListener
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.viewmodel.PaymentManagementViewModel
import app.binding.RadioSettingsBinding3
import fragment.ToolbarFragment
import app.log.Logger
import ui.ClickTracker

class PaymentManagementFragment : ToolbarFragment(), BackPressHandler {

    private lateinit var binding: RadioSettingsBinding3

    private val viewModel: PaymentManagementViewModel by viewModels()
    /**
     * A new instance replaces this on each onViewCreated; it is null until the first one.
     */
    private var automatedPaymentLayoutManager: AutomatedPaymentLayoutMan? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RadioSettingsBinding3.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        setupToolbar(toolbar)

        // The navigation icon reuses onBackPressed, so both exits follow the same rule.
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        setupAutomatedPayment()
    }

    /**
     * Data is fetched again every time onResume runs, not once at view creation.
     */
    override fun onResume() {
        super.onResume()

        retrievePaymentManagementData()
    }

    override fun onBackPressed(): Boolean {
        // A missing isPopBackStack key reads as false, which sends the user to the DSVA
        // destination instead of navigating up.
        val isPopBackStack = PaymentManagementFragmentArgs.fromBundle(requireArguments()).isPopBackStack

        if (isPopBackStack) {
            navController.navigateUp()
        } else {
            try {
                navController.navigate(PaymentManagementNavDirections.toDSVA())
            } catch (e: Exception) {
                Logger.root.error(e, "onBackPressed()")
                navController.setGraph(R.id.utDeepLink)
            }
        }

        return true
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        onBackPressed()
    }

    private fun retrievePaymentManagementData() {
        viewModel.refresh(
            object : LoadingEventListener {
                override fun onLoadingStarted() {
                    act.showLoading()
                }

                override fun onLoadingFinished() {
                    Logger.root.info("retrievePaymentManagementData().onFinished()")
                    act.hideLoading()
                }
            }
        )
    }

    private fun setupAutomatedPayment() {
        automatedPaymentLayoutManager = AutomatedPaymentLayoutMan(this, binding, viewModel)
        automatedPaymentLayoutManager?.initViews()
    }
}
