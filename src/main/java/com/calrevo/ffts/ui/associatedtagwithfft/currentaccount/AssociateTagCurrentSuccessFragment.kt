/*
 * Screen that loads payment-management data once its view is created, shows a loading indicator
 * while the load is pending, then fills two text rows and shows one of two button layouts
 * depending on whether the response carries auto-payment tokens. Two buttons store the dashboard
 * as the auto-pay start point in the saved breadcrumb and then open auto-pay setup. The confirm
 * dialog and the retry row route to home or login by checking both the stored login flag and the
 * session token. When a navigate call throws, the error is logged and a navigation graph is set
 * instead.
 */
package com.calrevo.ffts.ui.associatedtagwithfft.currentaccount

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.associate.AssociateViewModel
import app.ui.base.HiltBaseFragment
import app.binding.ToolbarLayoutBinding
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import dialog.ConfirmDialogBuilder
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import ui.ClickTracker

class AssociateTagCurrentSuccessFragment: HiltBaseFragment() {

    private val viewModel by viewModels<AssociateViewModel>()

    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    private lateinit var binding: ToolbarLayoutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ToolbarLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbarRail)

        // The tertiary and primary buttons lead to the same auto-pay setup navigation.
        binding.buttonTertiary.setOnClickListener(::onPrimaryActionClick)
        binding.buttonPrimary.setOnClickListener(::onSecondaryActionClick)
        // The secondary button asks for confirmation first, while the retry row calls the same
        // session routing directly with no dialog.
        binding.buttonSecondary.setOnClickListener(::showConfirmDialog)
        binding.toolbarRowA.setOnClickListener(::onRetryClick)
        // Runs after the listeners are attached, and its observer is bound to viewLifecycleOwner.
        retrievePaymentMethod()
    }

    private fun onPrimaryActionClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navigateToAutoPaySetup()
    }

    private fun onSecondaryActionClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        navigateToAutoPaySetup()
    }


    private fun showConfirmDialog(v: View) {
        ClickTracker.preventDoubleClick(v)
        ConfirmDialogBuilder(requireBaseActivity(), ::onConfirmDialogAccepted).show()
    }

    private fun onConfirmDialogAccepted(v: View) {
        navigateBasedOnSession()
    }

    private fun onRetryClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        navigateBasedOnSession()
    }

    /**
     * A session counts as valid only when the stored config says logged in and a saved token
     * exists and has not expired. For example, a logged-in user with an expired token goes to
     * login, and a missing config counts as logged out.
     */
    private fun navigateBasedOnSession() {
        val config = AccountConfig.load(requireBaseActivity())
        val isLoggedIn = config?.isLoggedIn() == true
        val sessionTokenData = SessionAccessTokenData.load(MainApplication.application)
        val sessionTokenIsValid = sessionTokenData != null && !sessionTokenData.isExpired()
        val isValidSession = isLoggedIn && sessionTokenIsValid
        if (isValidSession) {
            try {
                findNavController().navigate(CurrentSuccessActions.homeAction())
            } catch(exception: Exception) {
                Logger.root.error(exception)
                // The logged-in fallback resets to the main graph, and the logged-out fallback
                // below sets a different graph resource.
                findNavController().setGraph(R.navigation.nav_graph)
            }
        } else {
            try {
                findNavController().navigate(CurrentSuccessActions.loginAction())
            } catch(exception: Exception) {
                Logger.root.error(exception)
                findNavController().setGraph(R.navigation.navigation_7f110020)
            }
        }
    }

    private fun navigateToAutoPaySetup() {
        // The start point is set and persisted before navigating. If no breadcrumb is stored, both
        // steps are skipped and navigation still happens.
        val breadcrumb = NavigationBreadCrumbConfig.load(requireBaseActivity())
        breadcrumb?.autoPaySetup = AutoPaySetupStartPoint.DashBoard
        breadcrumb?.saveIntoSharedPref()
        try {
            findNavController().navigate(CurrentSuccessActions.autoPaySetupAction())
        } catch(exception: Exception) {
            Logger.root.error(exception)
            findNavController().setGraph(R.navigation.nav_graph)
        }
    }


    private fun retrievePaymentMethod() {
        // Each status the LiveData emits goes through this when block, including the LOADING state
        // before the final result.
        viewModel.loadPaymentManagement().observe(viewLifecycleOwner) {
            when(it.status) {
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    refreshAccountInfo()
                    val response = it.data
                    // A null response, or a null or empty token list, selects the auto-payment
                    // layout, while a list with any entries selects the normal layout.
                    if (response?.auto_payment_token_list.isNullOrEmpty())
                        onAutoPaymentDetected()
                    else onNormalAccountDetected()
                }
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                else -> {
                    refreshAccountInfo()
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireActivity(), it.message)
                }
            }
        }
    }

    private fun refreshAccountInfo() {
        bindAccountInfo()
    }

    private fun onAutoPaymentDetected() {
        showAutoPaymentUI()
    }

    private fun onNormalAccountDetected() {
        showNormalUI()
    }

    /**
     * showNormalUI sets exactly the opposite visibility on these two views.
     */
    private fun showAutoPaymentUI() {
        Logger.root.info("showAutoPaymentUI()")
        binding.buttonPrimary.visibility = View.GONE
        binding.primaryLayoutB.visibility = View.VISIBLE
    }

    private fun showNormalUI() {
        Logger.root.info("showNormalUI()")
        binding.buttonPrimary.visibility = View.VISIBLE
        binding.primaryLayoutB.visibility = View.GONE
    }

    private fun bindAccountInfo() {
        val registrationContext = ApplyVehicleTagVariable.load(requireBaseActivity())
        // The placeholder is used when no registration context is stored or it has no reference
        // id.
        val value = registrationContext?.getApplyVTTRefId() ?: "XXXXXXXX"
        binding.toolbarRowB.text = getString(R.string.registration_flowY2_general_oida1_k9wu31osrd, value)

        // Shows "-" when no account config is stored or its account_id is null.
        val label = AccountConfig.load(requireBaseActivity())?.account_id ?: "-"
        binding.toolbarRowC.text = label
    }

}
