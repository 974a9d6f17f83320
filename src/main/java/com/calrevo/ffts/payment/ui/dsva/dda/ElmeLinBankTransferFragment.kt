/*
 * Lets the user pick a bank account for a DSVA automatic top-up or, when none exists, routes them
 * to set one up. Account data arrives through the DDA view model's payment-status LiveData, which
 * is observed from onResume. Each successful emission switches the form between a list mode with a
 * reusable adapter and an apply-new-account mode, and rebinds the confirm button to the emitted
 * list. Confirming with accounts stores the selected one into the saved auto-pay config and
 * navigates onward. Confirming without accounts, clicking the no-account dialog, or a successful
 * one-time top-up pops back past the DDA setup destination; the binding must already be inflated
 * in onCreateView before any of this runs.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import s1.DdaAccountAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinConfig
import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import com.calrevo.ffts.payment.model.constant.auto.DSVAPaymentMethodEnum
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.OneTimeTopUpDialogManager
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.repository.payment.DSVAElmeLinRemoteDataConfig
import com.calrevo.ffts.service.remote.Resource
import base.DsvaBaseFragment
import app.viewmodel3.DdaViewModel
import app.binding.ToolbarFormBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.ui.base.BackPressHandler
import listener.OnSingleClickListener
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper

class ElmeLinBankTransferFragment : DsvaBaseFragment(), BackPressHandler {
    /**
     * Fragment-scoped; its only use here is to build the one-time top-up dialog manager.
     */
    private val managementViewModel: DSVAManagementViewModel by viewModels()
    private val bankViewModel: DdaViewModel by viewModels()

    private var accountAdapter: DdaAccountAdapter? = null

    /**
     * Built lazily on the first help-button use and then kept, so later opens reuse the remote
     * config that was read on that first call.
     */
    private var oneTimeTopUpDialogManager: OneTimeTopUpDialogManager? = null

    private lateinit var binding: ToolbarFormBinding
    private var formLayoutManager: ElmeLinDDAFormLayoutManager? = null

    // Leaves the flow by popping the back stack up to and including this destination
    private fun navigateToDdaSetup() {
        findNavController().popBackStack(R.id.ddaSetupFragment, true)
    }

    private fun observeDDAAccount() {
        // The observer's lifetime follows the view lifecycle. The loading overlay is shown on
        // LOADING and hidden on both SUCCESS and ERROR, while any other status is ignored.
        bankViewModel.getPaymentStatus().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    val resp = resource.data
                    // A null response or a null item list falls through to the apply-new-account
                    // mode.
                    updateDataIntoUI(resp?.item)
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

    private fun showNoAccountDialog() {
        DialogHelper.showDialog(
            requireBaseActivity(),
            getString(R.string.msg_no_account_alert),
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // Passes an explicit 2500 to the click guard, unlike the other calls in this
                    // fragment, which use the one-argument form.
                    ClickTracker.preventDoubleClick(v, 2500L)
                    navigateToDdaSetup()
                }
            },
            R.string.txt_add_account,
            true,
            true
        )
    }

    private fun showSetupOneTimeTopUpDialog() {
        if (oneTimeTopUpDialogManager == null) {
            val elmeLinPaymentMethodRemoteData =
                DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
            oneTimeTopUpDialogManager = OneTimeTopUpDialogManager(
                this,
                managementViewModel,
                elmeLinPaymentMethodRemoteData?.items ?: ArrayList<Any>(),
                elmeLinPaymentMethodRemoteData?.oneTimeTopUpThresholdResp,
                object : OneTimeTopUpCallback {
                    override fun onSuccess() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onSuccess()")
                        // Only success leaves the flow; on failure the callback just logs and the
                        // user stays here.
                        navigateToDdaSetup()
                    }

                    override fun onFailed() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onFailed()")
                    }
                }
            )
        }
        oneTimeTopUpDialogManager?.show()
    }

    private fun saveAndContinue() {
        val selectedAccount = accountAdapter?.getSelectedItem()
        // When no config was saved earlier, the selection is dropped, but the navigation below
        // still happens.
        val autoPayDSVAConfig = AutoPayDSVAConfig.getLastDataFromSharedPreference()
        val elmeLinConfig = ElmeLinConfig(DSVAPaymentMethodEnum.Bank).apply {
            this.ddaSelectedAccountItem = selectedAccount
        }
        if (autoPayDSVAConfig != null) {
            autoPayDSVAConfig.elmeLinConfig = elmeLinConfig
            autoPayDSVAConfig.save()
        }
        NavigationHelper.safeNavigate(
            findNavController(),
            DDANavDirections.toAddPaymentMethod()
        )
    }

    private fun updateDataIntoUI(data: List<DDAAccountItem>?) {
        Logger.root.info("updateDataIntoUI(), data.size: " + data?.size)
        if (!data.isNullOrEmpty()) {
            Logger.root.info("updateDataIntoUI() 222")
            displayAsAccountListMode(data)
        } else {
            Logger.root.info("updateDataIntoUI() 111")
            displayAsApplyNewAccountMode()
        }
        // The listener is replaced on every successful emission, so the button acts on the latest
        // list. A non-empty list saves and continues, while a null or empty list goes to setup.
        binding.confirmButton.setOnClickListener { v: View? -> onActionClick(data, v) }
    }

    private fun displayAsApplyNewAccountMode() {
        Logger.root.info("displayAsApplyNewAccountMode()")
        binding.apply {
            messageText.text = getString(R.string.auto_topup_no_bank_from_server)
            confirmButton.text = getString(R.string.btn_setup_new_account)
            listView.visibility = View.GONE
            cancelButton.visibility = View.VISIBLE
        }
    }

    private fun displayAsAccountListMode(data: List<DDAAccountItem>?) {
        binding.apply {
            messageText.text = getString(R.string.auto_topup_choose_account_select)
            confirmButton.text = getString(R.string.txt_continue)
        }
        // The adapter is created once and attached to each new list view; later emissions only
        // refresh its data.
        if (accountAdapter == null) {
            accountAdapter = DdaAccountAdapter(requireBaseActivity())
        }
        if (binding.listView.adapter !== accountAdapter) {
            binding.listView.adapter = accountAdapter
        }
        // orEmpty guards against null, though updateDataIntoUI only calls this with a non-empty
        // list.
        accountAdapter?.setItems(data.orEmpty())
        binding.apply {
            listView.visibility = View.VISIBLE
            cancelButton.visibility = View.GONE
        }
    }

    private fun onNavigationClick(v: View?) {
        findNavController().navigateUp()
    }

    private fun onQuitClick(v: View) {
        ClickTracker.preventDoubleClick(v)
        val elmeLinPaymentMethodRemoteData =
            DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
        // The no-account alert is chosen when the remote config lists at least one item, while a
        // missing config or empty list counts as zero and opens the one-time top-up dialog
        // instead. For example, 3 items gives true and shows the alert, and 0 items gives false
        // and shows the top-up dialog.
        val needShowNoAccountAlert = (elmeLinPaymentMethodRemoteData?.items?.size ?: 0) > 0
        val data =
            DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
        Logger.root.info("btnQuit.click(), elmeLinPaymentMethodRemoteData.size: " + data?.items?.size)
        if (needShowNoAccountAlert) {
            showNoAccountDialog()
        } else {
            showSetupOneTimeTopUpDialog()
        }
    }

    private fun onActionClick(data: List<DDAAccountItem>?, v: View?) {
        ClickTracker.preventDoubleClick(v)
        if (!data.isNullOrEmpty()) {
            saveAndContinue()
        } else {
            navigateToDdaSetup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ToolbarFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, when the view already exists, so viewLifecycleOwner is
        // available here.
        observeDDAAccount()
    }

    /**
     * Returns true to mark the back press as handled after navigating up, matching the toolbar's
     * navigation icon.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { v: View? -> onNavigationClick(v) }
        binding.helpButton.setOnClickListener { v: View -> onQuitClick(v) }
        // Kept in a field and rebuilt on each view creation. It receives the same binding and DDA
        // view model and wires its own click handlers after the toolbar and help-button listeners
        // are set.
        formLayoutManager = ElmeLinDDAFormLayoutManager(this, binding, bankViewModel).also { it.bindClickListener() }
    }
}
