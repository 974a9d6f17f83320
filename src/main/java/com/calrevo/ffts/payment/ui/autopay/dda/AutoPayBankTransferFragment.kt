/*
 * Shows the user's linked bank accounts for automatic payment, or an empty state that offers to
 * set one up. Each onStart asks the view model for the account list, and updateDataIntoUI chooses
 * between showAccountList and showEmptyState from that list and a stored flag. Both states rebind
 * the same materialButton, so its action (remove the selected account, or start setup) follows
 * whichever state was shown last. Setup is also reachable from cancelButton through a confirmation
 * dialog, and it picks its destination from the stored breadcrumb config. The binding is assigned
 * in onCreateView, so every other method must run after the view exists.
 */
package com.calrevo.ffts.payment.ui.autopay.dda

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.navigation.AutoPaySetupStartPoint
import com.calrevo.ffts.model.local.navigation.NavigationBreadCrumbConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.service.remote.Resource
import app.ui.base.HiltBaseFragment
import s1.DdaAccountAdapter
import s1.DdaAccountViewModel
import app.binding.ListScreenBinding2
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class AutoPayBankTransferFragment : HiltBaseFragment(), BackPressHandler {
    /**
     * Built on the first list display and reused on later refreshes; it stays null until then, so
     * updateDDATokenStatus finds no selection before any list has been shown.
     */
    private var adapter: DdaAccountAdapter? = null
    private lateinit var binding: ListScreenBinding2
    private var formLayoutManager: DDAFormLayoutManager? = null
    private val viewModel: DdaAccountViewModel by viewModels()

    private fun showAccountList(data: MutableList<DDAAccountItem>?) {
        if (adapter == null) {
            adapter = DdaAccountAdapter(requireBaseActivity())
        }
        binding.apply {
            // Attaches the adapter only when the list doesn't already hold this exact instance, so
            // repeated refreshes keep the attached one.
            if (listView.adapter !== adapter) {
                listView.adapter = adapter
            }
        }
        // A null list is turned into an empty one, so the adapter never receives null.
        adapter?.setItems(data.orEmpty())
        binding.apply {
            listView.visibility = View.VISIBLE
            appButton.visibility = View.GONE
            titleText.text = getString(R.string.title_bank_account_dda)
            binding.materialButton.text =getString(R.string.autopay_action_remove_linked_bank_account)
            // Replaces the setup handler that showEmptyState may have set, so the shared button
            // now removes an account.
            materialButton.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                updateDDATokenStatus()
            }
        }

    }

    private fun startDdaSetup() {
        val config = NavigationBreadCrumbConfig.load(requireBaseActivity())
        // The payment-management entry point has its own destination
        if (config?.autoPaySetup == AutoPaySetupStartPoint.PaymentManagement) {
            // navigate throws when the action can't be reached from the current destination; the
            // error is logged and the graph is reset to a fixed resource id instead of crashing.
            try {
                findNavController().navigate(DDAFormDirections.toDdaFormFromPaymentManagement())
            } catch (e: Exception) {
                Logger.error(e)
                findNavController().setGraph(2131820584)
            }
        } else {
            try {
                findNavController().navigate(DDAFormDirections.toDdaFormFromDefault())
            } catch (e: Exception) {
                Logger.error(e)
                findNavController().setGraph(2131820545)
            }

        }
    }

    private fun retrieveDDAAccount() {
        // Called from every onStart, so each start observes whatever getAccountList returns,
        // scoped to the view lifecycle.
        viewModel.getAccountList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    // The item list may be null; updateDataIntoUI handles that by falling back to
                    // the empty state.
                    updateDataIntoUI(resource.data?.item)
                    requireBaseActivity().hideLoading()
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> {}
            }
        }
    }

    private fun showSetupConfirmDialog() {
        DialogHelper.showDialog(
            context = requireBaseActivity(),
            title = R.string.title_your_bank_account_how,
            message = R.string.message_could_take_up_to_10_min_to_show_on_ma,
            listener = object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Setup starts only after the user confirms the dialog.
                    startDdaSetup()
                }
            }, true
        )
    }

    private fun updateDDATokenStatus() {
        val selectedItem = adapter?.getSelectedItem()
        // Needs a selected item with a non-empty token_id. If the adapter was never built, or the
        // selection has no token, the user is prompted and nothing is sent.
        if (selectedItem==null || selectedItem.token_id.isNullOrEmpty()) {
            DialogHelper.showDialog(requireBaseActivity(), R.string.please_select_an_account_to_remove)
            return
        }
        // Only on SUCCESS does it move to the success screen; errors keep the user here with an
        // error dialog.
        viewModel.queryAccount(selectedItem).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    NavigationHelper.navigate(
                        findNavController(),
                        DDAFormDirections.toDdaSuccess()
                    )
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> {}
            }
        }
    }

    private fun updateDataIntoUI(data: MutableList<DDAAccountItem>?) {
        val lastData = PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        // Missing stored data or bankConfig counts as false. The flag wins over the server list.
        // For example, flag false with 2 accounts shows the empty state, flag true with 2 accounts
        // shows the list, and flag true with 0 accounts shows the empty state.
        val isDDAAccountExist = lastData?.bankConfig?.dda_acct_exists ?: false
        Logger.debug("updateDataIntoUI(), data.size: ${data?.size}, isDDAAccountExist: $isDDAAccountExist")
        if (!isDDAAccountExist) {
            Logger.debug("updateDataIntoUI() 111")
            showEmptyState()
            return
        }
        if (!data.isNullOrEmpty()) {
            Logger.debug("updateDataIntoUI() 222")
            showAccountList(data)
            return
        }
        showEmptyState()
    }


    private fun showEmptyState() {
        binding.apply {
            listView.visibility = View.GONE
            appButton.visibility = View.VISIBLE
            titleText.text = getString(R.string.title_bank_account_dda_bank_info)
            materialButton.text = getString(R.string.button_se_up_bank_account)
            // The same button used for removal in showAccountList now starts setup.
            materialButton.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                startDdaSetup()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root itself.
        binding = ListScreenBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, so the list refreshes when the user returns from the setup or
        // success screens.
        retrieveDDAAccount()
    }


    /**
     * Always consumes the back press by navigating up.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setupToolbar(toolbar)
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            cancelButton.setOnClickListener { view ->
                ClickTracker.preventDoubleClick(view)
                // Despite the button's name, it opens the setup confirmation rather than leaving
                // the screen.
                showSetupConfirmDialog()
            }
        }
        // Created after the toolbar is set up, sharing the same binding and view model as this
        // fragment.
        formLayoutManager = DDAFormLayoutManager(this,binding,viewModel)
        formLayoutManager?.bindClickListener()
    }
}
