package com.calrevo.ffts.payment.ui.management.dsva.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import app.ui.base.HiltBaseFragment
import app.binding.DetailScreenBinding4
import web.LoadingEventListener
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.DSVABackStackPoint
import com.calrevo.ffts.model.local.navigation.DsvaSingleTopUpStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.payment.ui.management.dsva.statement.DSVAMonthlyStatementLayoutMan
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import app.format.TransactionFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal

class DSVAManagementFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var binding: DetailScreenBinding4
    private val viewModel: DSVAManagementViewModel by viewModels()
    private lateinit var topUpPreferenceLayoutMan: DSVATopUpPreferenceLayoutMan
    private lateinit var topUpSettingLayoutMan: DSVATopUpSettingLayoutMan
    private lateinit var dsvaMonthlyStatementLayoutMan: DSVAMonthlyStatementLayoutMan

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailScreenBinding4.inflate(inflater, container, false)
        // This is created here, before onViewCreated calls refreshMonthlyStatement; reading the
        // lateinit field earlier would throw.
        dsvaMonthlyStatementLayoutMan = DSVAMonthlyStatementLayoutMan(this, binding, viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logger.info("DSVAManagementFragment.onResume()")
        // This runs on every resume, so returning from a top-up reloads the data; the two
        // callbacks show and then hide the shared loading overlay.
        viewModel.refreshAll(object : LoadingEventListener {
            override fun onLoadingStarted() {
                requireBaseActivity().showLoading()
            }

            override fun onLoadingFinished() {
                requireBaseActivity().hideLoading()
            }
        })
    }

    override fun onBackPressed(): Boolean {
        return handleBackPressed()
    }

    /**
     * Determines navigation behavior when the user presses the back button.
     *
     * This method:
     * 1. Loads the saved [NavigationBreadCrumbConfig]
     * 2. Checks [DSVABackStackPoint] to determine context-aware navigation
     * 3. Routes to the appropriate destination based on the saved state
     * 4. On exception, falls back to simple back stack pop
     *
     * **Navigation Logic:**
     * - If `dsvsBackStackPoint` is null: Pop back stack (normal behavior)
     * - If `dsvsBackStackPoint` is DashBard: Pop back stack
     * - If `dsvsBackStackPoint` is PaymentManagement: Pop back stack up to and including
     * payment management and clear the state
     *
     * @return `true` - Always returns true (fragment always handles back press)
     * @see BackPressHandler.onBackPressed
     */
    private fun handleBackPressed(): Boolean {
        return try {
            val navigation = NavigationBreadCrumbConfig.load(requireBaseActivity().applicationContext)
            // A missing config and a missing back stack point both fall through to an ordinary
            // single pop.
            when (navigation?.dsvsBackStackPoint) {
                null -> popBackStack()
                DSVABackStackPoint.DashBard -> popBackStack()
                DSVABackStackPoint.PaymentManagement -> {

                    // reset the saved back stack point
                    this.lifecycleScope.launch(Dispatchers.IO) {
                        navigation?.dsvsBackStackPoint = null
                        navigation?.saveIntoSharedPref()
                    }

                    // The inclusive flag also removes the payment_management destination, so the
                    // user lands on whatever sat below it.
                    findNavController().popBackStack(R.id.payment_management, true)
                    true
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            listContainerLayout.visibility = View.VISIBLE
            dividerOne.visibility = View.VISIBLE
            bodyLayout.setBackgroundResource(2131231277)
            setupToolbar(binding.toolbar)
            toolbar.setNavigationOnClickListener {
                onNavigationClick(it)
            }

            setupDSVADetailsLayout()
            setupTopUpPreferenceLayout()
            setupTopUpSettingLayout()
            refreshMonthlyStatement()
        }
    }

    private fun onNavigationClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // The toolbar arrow shares the system back logic; the returned flag is not needed here.
        handleBackPressed()
    }

    /**
     * Sets up the DSVA Details Layout with account balance and action buttons
     */
    private fun setupDSVADetailsLayout() {
        // Observe balance updates
        viewModel.accountSummary.observe(viewLifecycleOwner) { data ->
            val bal = data?.dc_dsva_acc_bal ?: BigDecimal.ZERO
            val formatAmount = TransactionFormatter.formatAmount(requireBaseActivity(), bal)
            val text = "HK$ $formatAmount"
            binding.footerText.text = text
        }

        binding.actionButton.setOnClickListener {
            onTopUpClick(it)
        }

        binding.listContainerLayout.setOnClickListener {
            onSecondaryClick(it)
        }
    }

    /**
     * Handles top-up button click
     */
    private fun onTopUpClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navigateToTopUp()
    }

    /**
     * Handles the secondary click on the details layout
     */
    private fun onSecondaryClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        NavigationHelper.navigate(
            findNavController(),
            DSVAManagementFragmentDirections.toTopUpHistory
        )
    }

    /**
     * Refreshes the DSVA Monthly Statement section
     */
    private fun refreshMonthlyStatement() {
        dsvaMonthlyStatementLayoutMan.setupBodyUi()
    }

    /**
     * Sets up the DSVA Top-Up Preference section
     */
    private fun setupTopUpPreferenceLayout() {
        topUpPreferenceLayoutMan = DSVATopUpPreferenceLayoutMan(this, binding, viewModel)
        topUpPreferenceLayoutMan.bindClickListeners()
    }

    /**
     * Sets up the DSVA Top-Up Setting section
     */
    private fun setupTopUpSettingLayout() {
        topUpSettingLayoutMan = DSVATopUpSettingLayoutMan(this, binding, viewModel)
        topUpSettingLayoutMan.setupListeners()
    }

    /**
     * Navigates to the top-up screen
     */
    private fun navigateToTopUp() {
        // Remember that the single top-up was started from DSVA management
        val navigation = NavigationBreadCrumbConfig.load(MainApplication.application)
        navigation?.dsvaSingleTopUp = DsvaSingleTopUpStartPoint.DSVAManagement
        navigation?.saveIntoSharedPref()
        NavigationHelper.navigate(
            findNavController(),
            DSVAManagementFragmentDirections.toTopUpAmount
        )
    }

    /**
     * Returns true so the back press counts as handled whether or not a destination was actually
     * popped.
     */
    private fun popBackStack(): Boolean {
        this.findNavController().popBackStack()
        return true
    }
}
