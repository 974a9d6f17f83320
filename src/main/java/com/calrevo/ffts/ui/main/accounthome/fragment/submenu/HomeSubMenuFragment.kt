/*
 * Shows the child items of one drawer menu item as a vertical list and, when an item is tapped,
 * navigates by the item's numeric id, saving some shared configuration first for certain ids. The
 * parent item comes from the navigation arguments. setupRecyclerView hands its children to the
 * adapter with onMenuItemClicked as the click callback, and that callback passes the tapped item
 * on to handleMenuItem. Both the toolbar's navigation button and the system back press go through
 * onBackPressed, which returns to the dashboard. The two view models are scoped to the activity,
 * so their state is shared with the activity's other fragments.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.submenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BackPressHandler
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.constant.MainProcessCode
import com.calrevo.ffts.model.constant.PreferenceProcessCode
import com.calrevo.ffts.model.constant.TransactionTabEnum
import com.calrevo.ffts.model.local.account.AccountSummaryConfig
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.DashboardStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.local.navigation.TransactionStartPoint
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointConfig
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.DSVAEnterPointEnum
import com.calrevo.ffts.service.LogoutManager
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable
import com.calrevo.ffts.ui.myvehicle.MyVehicleVariable
import com.calrevo.ffts.ui.setting.preference.config.PreferenceConfig
import com.calrevo.ffts.viewmodel.account.AccountHomeViewModel
import com.veldevex.core.model.constant.PolicyTnCType
import databinding.FragmentHomeSubMenuBinding
import dialog.DialogHelper
import drawer.DrawerBaseFragment
import app.ui.drawer.DrawerMenuAdapter
import app.log.Logger
import app.payment.ui2.PaymentRecordsViewModel
import app.recycler.HorizontalDividerDecoration
import ui.ClickTracker
import ui.NavigationHelper

class HomeSubMenuFragment : DrawerBaseFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException,
     * so setupRecyclerView and the toolbar setup must run after it.
     */
    private lateinit var binding: FragmentHomeSubMenuBinding

    private lateinit var homeSubMenuAdapter: DrawerMenuAdapter

    /**
     * Being activity-scoped, this holds whatever payment records other screens of the activity
     * loaded, and branch 2002 counts them without fetching.
     */
    private val viewModel by activityViewModels<PaymentRecordsViewModel>()

    private val homeViewModel by activityViewModels<AccountHomeViewModel>()

    private fun onMenuItemClicked(view: View) {
        // The adapter passes the clicked row view, whose tag must hold that row's DrawerMenuItem;
        // a tag of any other type throws ClassCastException here.
        val item = (view.tag as DrawerMenuItem)
        Logger.debug("onViewCreated(), ${item.id}")
        handleMenuItem(item)
    }

    private fun showInfoDialog() {
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.dashboard_menu_insurance_already_subscribed_one_allowed),
            this::onDialogDismiss,
            R.string.ok,
            true,
            false
        )
    }

    private fun onDialogDismiss(view: View) {
        ClickTracker.preventDoubleClick(view)
    }

    /**
     * An id that matches no branch does nothing, and ids 1002 and 1003 reach the same destination,
     * told apart only by the saved process code.
     */
    private fun handleMenuItem(drawerMenuItem: DrawerMenuItem) {
        val context = MainApplication.application
        when (drawerMenuItem.id) {
            1002 -> {
                // The process code is saved before navigating, so it is persisted when the
                // preference screen opens; if load returns null nothing is saved, but navigation
                // still happens.
                PreferenceConfig.load(context)?.let {
                    it.setFragmentIdSilently(PreferenceProcessCode.ResetPassword)
                    it.save()
                }
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToPreference())
            }
            1003 -> {
                PreferenceConfig.load(context)?.let {
                    it.setFragmentIdSilently(PreferenceProcessCode.ResetTelephonePIN)
                    it.save()
                }
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToPreference())
            }
            1004 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu1004())
            1005 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu1005())

            2001 -> {
                // Records the dashboard as the auto-pay setup start point before leaving; a null
                // load skips the save but not the navigation.
                NavigationBreadCrumbConfig.load(context)?.apply {
                    autoPaySetup = AutoPaySetupStartPoint.DashBoard
                }?.saveIntoSharedPref()
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToAutoPaySetup())
            }
            2002 -> {
                // An account with no DSVA id, or an empty one, goes to setup; any non-empty id
                // goes straight to management.
                if (AccountSummaryConfig.load(context)?.accountSummary?.vc_dsva_acct_id.isNullOrEmpty()) {
                    // With no DSVA id, 2 or more payment records show the info dialog and stop
                    // there, while 0 or 1 record sets the entry point to Terms and opens the terms
                    // screen.
                    if (viewModel.getPaymentRecords().size >= 2) {
                        showInfoDialog()
                    } else {
                        DSVAEnterPointConfig.load(requireContext().applicationContext)
                            ?.updatePointState(DSVAEnterPointEnum.Terms)
                        NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToDsvaTerms())
                    }
                } else {
                    NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToDsvaManagement())
                }
            }

            3001 -> {
                // The filter is reset and the All tab and dashboard start point are saved before
                // navigating, so the transaction screen does not open with state left from an
                // earlier visit.
                TransactionFilterConfig.reset()
                NavigationBreadCrumbConfig.load(requireContext())?.apply {
                    transactionBreadCrumb = TransactionTabEnum.All
                    transactionStartPoint = TransactionStartPoint.DashBoard
                }?.saveIntoSharedPref()
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToTransaction())
            }
            3002 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu3002())
            3003 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToLumpSumToll())
            3004 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu3004())

            4001 -> {
                // Clears the saved vehicle config before opening the vehicle screen.
                MyVehicleVariable.load(requireContext())?.clearConfig()
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMyVehicle())
            }
            4002 -> {
                // Sets the tag process to Dashboard and clears the vehicle filter flag and group
                // list, then saves both before the tag application screen opens.
                ApplyVehicleTagVariable.load(context)?.setProcessId(MainProcessCode.Dashboard)
                MyVehicleVariable.load(context)?.apply {
                    isFiltered = false
                    filterGroupList = ArrayList()
                }?.saveConfig()
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToApplyVehicleTag())
            }
            4003 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu4003())
            4004 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu4004())

            5001 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu5001())
            5002 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu5002())

            7001 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu7001())
            7002 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu7002())
            7003 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu7003())
            7004 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu7004())

            9001 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu9001())
            9002 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu9002())
            9003 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu9003())
            9004 -> {
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToPolicy(PolicyTnCType.TERMS_ALL))
            }
            9005 -> {
                NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToPolicy(PolicyTnCType.PRIVACY))
            }
            9006 -> {
                NavigationHelper.navigate(
                    findNavController(),
                    HomeSubMenuFragmentDirections.actionToPolicy(PolicyTnCType.PersonalInformationCollectionStatement)
                )
            }
            9008 -> NavigationHelper.navigate(findNavController(), HomeSubMenuFragmentDirections.actionToMenu9008())
            12000 -> {
                // Logs out as the drawer's Log out does (iwax006, then LogoutManager), to the login page.
                homeViewModel.accountSummaryLiveData.observe(viewLifecycleOwner, Observer {
                    // LiveData calls this observer with the current value as soon as it is
                    // attached, if one is set, and again on each later change; logout starts on
                    // the first value whose status is not LOADING.
                    if ((it as Resource<*>).status != Resource.Status.LOADING) LogoutManager.logoutProcessStart(true)
                })
            }

        }
    }

    /**
     * Handles the click event of the navigation button
     */
    private fun onNavigationClick(view: View) {
        // Delegates so the toolbar button and the system back press take the same path.
        onBackPressed()
    }

    /**
     * Setup Recycler View component
     */
    private fun setupRecyclerView() {
        // Throws IllegalArgumentException if the drawerMenuObj argument is missing or null.
        val args = HomeSubMenuFragmentArgs.fromBundle(requireArguments())
        // A null child list becomes an empty list, so the screen shows no rows and does not crash.
        val categories = args.drawerMenuObj.childMenu ?: ArrayList()
        // The children are copied into a new ArrayList<Any> to fit the adapter's parameter type.
        homeSubMenuAdapter = DrawerMenuAdapter(requireContext(), ArrayList<Any>(categories), ::onMenuItemClicked)
        binding.run {
            recyclerView.run {
                // requireActivity() throws if the fragment is detached, so this runs only while it
                // is attached, as it is in onViewCreated.
                layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                adapter = homeSubMenuAdapter
                // The divider is the decoration's own line, as thick as the divider_size dimension (1dp).
                val itemDecoration = HorizontalDividerDecoration(requireContext())
                addItemDecoration(itemDecoration)
            }
        }
    }

    /* * * * * * * * * * * * * * *
     *         LIFECYCLE         *
     * * * * * * * * * * * * * * */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentHomeSubMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        // Runs after the toolbar setup and depends on the binding assigned in onCreateView.
        setupRecyclerView()
    }

    override fun onBackPressed(): Boolean {
        try {
            // Saves SUBMenu as the dashboard start point before navigating, so it is stored by the
            // time the dashboard opens.
            NavigationBreadCrumbConfig.load(requireContext())?.apply {
                dashboardStartPoint = DashboardStartPoint.SUBMenu
            }?.saveIntoSharedPref()
            findNavController().navigate(HomeSubMenuFragmentDirections.actionToDashboard())
        } catch (e: Exception) {
            // Any failure while saving the breadcrumb or navigating, such as an action missing
            // from the current destination, is logged, and the graph is set again from nav_graph.
            Logger.error(e)
            // Fall back to resetting the navigation graph
            findNavController().setGraph(R.navigation.nav_graph)
        }
        // Both the normal path and the fallback return true.
        return true
    }
}
