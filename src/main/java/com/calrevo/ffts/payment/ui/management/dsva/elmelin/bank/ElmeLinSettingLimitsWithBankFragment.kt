/*
 * Lets the user set a low-balance threshold and a top-up amount, save them, and then go on to
 * choosing a bank payment method. When the view is created, it wires up the buttons, builds the
 * slider sync manager over the header inputs, and asks the management view model for the top-up
 * settings. The save path validates the input through the sync manager and parses both fields. It
 * then sends them to the view model and, on success, writes them into the shared-preference
 * config. After that it fetches the DDA record for the selected account and navigates to the bank
 * view. The confirm path shows either a confirmation dialog or a one-time top-up dialog, depending
 * on how many remote bank items exist; both lead to the add-payment-method destination.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.bank

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ScrollableDetailBinding
import app.log.Logger
import app.ui.base.BackPressHandler
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.viewmodel3.DdaRecordViewModel
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.payment.ui.dsva.dda.DDANavDirections
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.MultiSliderSyncManager
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.OneTimeTopUpDialogManager
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.repository.payment.DSVAElmeLinRemoteDataConfig
import com.calrevo.ffts.service.remote.Resource
import ui.ClickTracker
import ui.NavigationHelper
import base.DsvaBaseFragment
import listener.OnSingleClickListener
import callback.OneTimeTopUpCallback
import java.math.BigDecimal

class ElmeLinSettingLimitsWithBankFragment : DsvaBaseFragment(), BackPressHandler {

    /**
     * Set in onCreateView and read by every click handler, so no handler can run before the view
     * exists.
     */
    private lateinit var binding: ScrollableDetailBinding
    private val dsvaManagementViewModel by viewModels<DSVAManagementViewModel>()
    private val ddaViewModel by viewModels<DdaRecordViewModel>()
    private lateinit var multiSliderSyncManager: MultiSliderSyncManager
    /**
     * Built on the first confirm that has no remote items, then reused, so the remote data loaded
     * that first time stays in it.
     */
    private var oneTimeTopUpDialogManager: OneTimeTopUpDialogManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScrollableDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked(it) }

        binding.secondaryButton.setOnClickListener { onConfirmClicked(it) }

        binding.scrollView.setOnClickListener { onHideKeyboardClicked(it) }

        binding.content.setOnClickListener { onClearFocusClicked(it) }

        binding.primaryButton.setOnClickListener { onSaveThresholdClicked(it) }

        setupMultiSliderSync()
        loadDsvaConfig()
    }

    /**
     * Always navigates up and returns true, so the back press counts as handled here.
     */
    override fun onBackPressed(): Boolean {
        findNavController().navigateUp()
        return true
    }

    private fun onNavigateUpClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Loads the remote config only for this log line; the branch below loads it again.
        Logger.root.info("DSVAElmeLinRemoteData.load(MainApplication.application): ${DSVAElmeLinRemoteDataConfig.load(MainApplication.application)?.items?.size}")
        // With remote bank items available the user confirms first, otherwise a one-time top-up is set up
        DSVAElmeLinRemoteDataConfig.load(MainApplication.application)?.items?.size.let {
            // The elvis operator binds tighter than the comparison, so a null config or list
            // counts as zero: null becomes 0, which shows the one-time top-up dialog, while 3
            // items show the bank dialog.
            if (it ?: 0 > 0) {
                showBankSetupDialog()
            } else {
                showOneTimeTopUpDialog()
            }
        }
    }

    private fun onHideKeyboardClicked(view: View) {
        requireBaseActivity().hideKeyBoard(view)
    }

    private fun onClearFocusClicked(view: View) {
        requireBaseActivity().hideKeyBoard(view)
        // Tapping the content area ends editing in both amount fields, not just the one that has
        // focus.
        binding.header.maxInput.clearFocus()
        binding.header.minInput.clearFocus()
    }

    private fun onSaveThresholdClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        saveElmeLinThreshold()
    }

    private fun loadDsvaConfig() {
        dsvaManagementViewModel.getDsvaTopUpSettingV2(this)
    }

    private fun saveElmeLinThreshold() {
        Logger.root.info("setDSVAElmeLinThreshold()")
        // When the sync manager reports invalid input, the save stops here and no request is sent.
        if (!multiSliderSyncManager.isInputValid()) {
            return
        }

        var belowAmount = 200L
        var elmeLinAmount = 200L
        // maxInput holds the low-balance threshold and minInput the top-up amount. They are stored
        // as lowBalanceNotify and elmeLinAmount below.
        val strBelowAmount = binding.header.maxInput.text
        val strElmeLinAmount = binding.header.minInput.text
        Logger.root.info("strBelowAmount: $strBelowAmount,  strElmeLinAmount: $strElmeLinAmount")

        try {
            // Commas are stripped before parsing, and toLong drops any fraction, so "1,500.75"
            // becomes 1500. If a parse throws, any amount already parsed is kept and the other
            // stays at 200.
            belowAmount = BigDecimal(strBelowAmount.toString().replace(",", ""))
                .toLong()
            elmeLinAmount = BigDecimal(strElmeLinAmount.toString().replace(",", "")).toLong()
        } catch (except: Exception) {
            Logger.root.warn(except)
        }

        val result = dsvaManagementViewModel.setElmeLinThreshold(belowAmount, elmeLinAmount)
        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        result.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // The loading shown here is not hidden on success; updateDdaTokenStatus hides it
                // when its own request ends.
                Resource.Status.LOADING -> requireBaseActivity().showLoading()
                Resource.Status.SUCCESS -> {
                    Logger.root.info("setDSVAElmeLinThreshold(), data: " + resource.data)
                    // The stored config changes only after the server accepts the values. If
                    // nothing is stored, the null-safe calls skip the write, but the flow still
                    // goes on to onThresholdSaved.
                    val configDsva = AutoPayDSVAConfig.getLastDataFromSharedPreference()
                    val elmeLinConfig = configDsva?.elmeLinConfig
                    elmeLinConfig?.lowBalanceNotify = belowAmount
                    elmeLinConfig?.elmeLinAmount = elmeLinAmount
                    configDsva?.elmeLinConfig = elmeLinConfig
                    configDsva?.save()

                    onThresholdSaved()
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> Unit // no impl
            }
        }
    }

    private fun setupMultiSliderSync() {
        // The manager is lateinit and is read by saveElmeLinThreshold, so it must be created
        // here before any button can be clicked.
        multiSliderSyncManager = MultiSliderSyncManager(this, dsvaManagementViewModel, binding.header)
        multiSliderSyncManager.setupBodyUI()
    }

    private fun showBankSetupDialog() {
        DialogHelper.showDialog(
            requireBaseActivity(),
            R.string.elmelin_limits_save_bs_bottom_sheet_bank_note,
            R.string.elmelin_limits_save_bs_bottom_sheet_bank_note_desc,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    onBankSelectionConfirmed()
                }
            }, true
        )
    }

    private fun showOneTimeTopUpDialog() {
        if (oneTimeTopUpDialogManager == null) {
            val data = DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
            // The manager gets the remote items, or an empty list when there are none, and the
            // threshold response, which may be null.
            oneTimeTopUpDialogManager = OneTimeTopUpDialogManager(
                this, dsvaManagementViewModel, data?.items ?: ArrayList<Any>(), data?.oneTimeTopUpThresholdResp,
                object : OneTimeTopUpCallback {
                    override fun onFailed() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onFailed()")
                    }

                    // Success leads to the same bank selection step as confirming the bank dialog,
                    // while failure only logs.
                    override fun onSuccess() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onSuccess()")
                        onBankSelectionConfirmed()
                    }
                }
            )
        }

        oneTimeTopUpDialogManager?.show()
    }

    private fun onBankSelectionConfirmed() {
        navigateToBankSelection()
    }

    private fun onThresholdSaved() {
        updateDdaTokenStatus()
    }

    /**
     * If navigating to add-payment-method throws, this logs the error and sets a graph by resource
     * id, then tries a second id if that throws too. An exception from the last attempt is not
     * caught here.
     */
    private fun navigateToBankSelection() {
        try {
            findNavController().navigate(DDANavDirections.toAddPaymentMethod())
        } catch (except: Exception) {
            Logger.root.error(except)
            try {
                findNavController().setGraph(2131820566)
            } catch (except: Exception) {
                Logger.root.error(except)
                findNavController().setGraph(2131820545)
            }
        }
    }

    private fun updateDdaTokenStatus() {
        // Reads the selected account from the config that saveElmeLinThreshold just saved, and
        // requests its record by token id.
        val configDsva = AutoPayDSVAConfig.getLastDataFromSharedPreference()
        val selectedAccountItem = configDsva?.elmeLinConfig?.ddaSelectedAccountItem
        val result = ddaViewModel.getDdaRecord(selectedAccountItem?.token_id.toString())
        result.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    // Writes the same selected item back and saves the config before navigating to
                    // the view built by ElmeLinBankFactory.
                    configDsva?.elmeLinConfig?.apply {
                        ddaSelectedAccountItem = selectedAccountItem
                    }
                    configDsva?.save()
                    NavigationHelper.navigate(findNavController(), ElmeLinBankFactory.createView())
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> Unit // no impl
            }
        }
    }

}
