/*
 * Lets the user set the low-balance and top-up amounts for automatic payment, then chains two
 * requests. The thresholds are submitted first; on success they are written to the saved payment
 * state and a payment link is fetched, stored, and followed to the auto-payment setup screen. The
 * secondary button instead branches on the item count of the remote config it loads: a confirm
 * dialog when items exist, otherwise a one-time top-up dialog, and both lead to the result page.
 * Slider and input syncing and validation are handed to MultiSliderSyncManager.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import base.DsvaBaseFragment
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.DSVAElmeLinStateConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentResp
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.MultiSliderSyncManager
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.OneTimeTopUpDialogManager
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.repository.payment.DSVAElmeLinRemoteDataConfig
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.Resource.Status
import app.binding.ScrollableDetailBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import ui.ClickTracker
import ui.NavigationHelper
import java.math.BigDecimal

class DSVAElmeLinSettingLimitsFragment : DsvaBaseFragment() {

    private val viewModelLazy by viewModels<DSVAManagementViewModel>()
    private lateinit var binding: ScrollableDetailBinding
    /**
     * Assigned in setupSliderManager during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var multiSliderSyncManager: MultiSliderSyncManager
    /**
     * Built on the first call to showOneTimeTopUpDialog and then reused, so its item options are
     * the ones loaded on that first open.
     */
    private var oneTimeTopUpDialogManager: OneTimeTopUpDialogManager? = null

    private val viewModel: DSVAManagementViewModel
        get() = viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Every other method reads this binding, so none of them may run before onCreateView.
        binding = ScrollableDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener { _ ->
            findNavController().navigateUp()
        }

        binding.secondaryButton.setOnClickListener { v: View ->
            ClickTracker.preventDoubleClick(v)
            // The config is reloaded on every click. A null config or null items gives 0, which
            // routes to the one-time top-up dialog.
            val configRemoteData =
                DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
            // Any positive item count shows the confirm dialog; zero shows the top-up dialog.
            val itemCount = configRemoteData?.items?.size ?: 0
            if (itemCount > 0) {
                showConfirmDialog()
            } else {
                showOneTimeTopUpDialog()
            }
        }

        binding.scrollView.setOnClickListener { v: View -> requireBaseActivity().hideKeyBoard(v) }
        // Clearing focus on both inputs ends editing when the user taps empty content.
        binding.content.setOnClickListener { v: View ->
            requireBaseActivity().hideKeyBoard(v)
            binding.header.maxInput.clearFocus()
            binding.header.minInput.clearFocus()
        }

        binding.primaryButton.setOnClickListener { v: View ->
            ClickTracker.preventDoubleClick(v)
            submitElmeLinThreshold()
        }

        setupSliderManager()

        loadViewModelData()

    }

    private fun loadViewModelData() {
        viewModel.getDsvaTopUpSettingV2(this)
    }

    private fun submitElmeLinThreshold() {
        val methodName = "setDSVAElmeLinThreshold()"
        Logger.root.info(methodName)
        // Invalid input returns here, so no request is sent.
        if (!multiSliderSyncManager.isInputValid()) {
            return
        }

        // These defaults survive only when parsing throws. The two values are parsed in order, so
        // if the first succeeds and the second fails, "1,500" and "" give 1500 and 200.
        var belowAmount = 200L
        var elmeLinAmount = 200L
        // maxInput feeds belowAmount, which is saved as lowBalanceNotify. minInput feeds
        // elmeLinAmount.
        val strBelowAmount = binding.header.maxInput.text
        val strElmeLinAmount = binding.header.minInput.text
        Logger.root.info("strBelowAmount: $strBelowAmount,  strElmeLinAmount: $strElmeLinAmount")
        try {
            belowAmount = parseAmount(strBelowAmount)
            elmeLinAmount = parseAmount(strElmeLinAmount)
        } catch (e: Exception) {
            Logger.root.warn(e)
        }
        val future = viewModel.setElmeLinThreshold(belowAmount, elmeLinAmount)
        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed.
        future.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Status.SUCCESS -> {
                    Logger.root.info("$methodName, data: " + resource.data)
                    // Loading is not hidden here. setupAutoPayment shows it again and hides it on
                    // success or error.
                    saveElmeLinLimits(belowAmount, elmeLinAmount)
                }

                Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> {}
            }
        }
    }

    // Amounts are entered with thousands separators
    private fun parseAmount(editable: Editable?): Long {
        // Kotlin's toString on a null Editable yields "null", which BigDecimal rejects. Its
        // NumberFormatException is caught by the caller.
        val input: String = editable.toString().replace(",", "")
        val number: BigDecimal =
            BigDecimal(input)
        // toLong drops the fraction without rounding, so "1,250.75" becomes 1250.
        return number.toLong()
    }

    private fun saveElmeLinLimits(belowAmount: Long, elmeLinAmount: Long) {
        val paymentStateConfig: PaymentStateConfig? =
            PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        val elmeLinConfig: ElmeLinConfig? =
            paymentStateConfig?.dsvaConfig?.elmeLinConfig
        // The safe calls skip the update when no saved state exists or any level is null.
        // setupAutoPayment still runs in that case.
        elmeLinConfig?.lowBalanceNotify = belowAmount
        elmeLinConfig?.elmeLinAmount = elmeLinAmount
        paymentStateConfig?.save()

        setupAutoPayment()

    }

    private fun setupAutoPayment() {
        val state = DSVAElmeLinStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        // The payment method comes from the saved DSVAElmeLinStateConfig, not from the
        // PaymentStateConfig updated just before.
        val method = state?.creditCardConfig?.paymentAreaMethodData?.method
        val paymentMethod: PaymentMethodEnum? = PaymentMethodEnum.getEnumByMethodName(method)

        val future = viewModel.getDsvaPaymentLink(
            paymentMethod,
            PaymentConstant.paymentSuccessURL
        )
        future.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.root.info("setDSVAElmeLinThreshold(), data: " + resource.data)
                    val resp: SetupDSVAAutomatePaymentResp? =
                        resource.data
                    // The link response is stored and persisted before navigating away.
                    state?.autoPaymentSetupData = resp
                    state?.save()
                    // safeNavigate goes through the DSVAAccountDirections action to the
                    // auto-payment setup screen.
                    NavigationHelper.safeNavigate(findNavController(), DSVAAccountDirections.actionToAutoPaymentSetup())
                }

                Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), resource.message)
                }

                else -> {}
            }
        }
    }

    private fun navigateToResultPage() {
        // Falls back to direct destinations when the action cannot be used
        try {
            // If this action throws, the graph is replaced first with the setup result fragment
            // id, then with the management fragment id. A failure of that last setGraph is not
            // caught.
            NavigationHelper.safeNavigate(findNavController(), DSVAElmeLinSetupDirections.actionFragmentDSVAElmeLinToFragmentElmeLinSetupResult())
        } catch (e: Exception) {
            Logger.root.error(e)
            try {
                findNavController().setGraph(R.id.dsvaManagementSetupResultFragment)
            } catch (e2: Exception) {
                Logger.root.error(e2)
                findNavController().setGraph(R.id.dsvaManagementFragment)
            }
        }

    }

    private fun setupSliderManager() {
        // The manager gets this fragment, the view model and the header binding whose maxInput and
        // minInput are read on submit.
        multiSliderSyncManager = MultiSliderSyncManager(this, viewModel, binding.header)
        multiSliderSyncManager.setupBodyUI()
    }

    private fun showConfirmDialog() {
        val description = getString(R.string.dsvaSheetConfirmVerificationDesc3)
        DialogHelper.showDialog(
            requireBaseActivity(),
            description,
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    // This uses a 2500 ms double-click window, longer than the default used on the
                    // buttons.
                    ClickTracker.preventDoubleClick(v, 2500L)
                    // Confirming goes straight to the result page without submitting thresholds.
                    navigateToResultPage()
                }
            }, R.string.confirm, true, true
        )
    }

    private fun showOneTimeTopUpDialog() {
        if (oneTimeTopUpDialogManager == null) {
            val configRemoteData =
                DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
            oneTimeTopUpDialogManager = OneTimeTopUpDialogManager(
                parentFragment = this,
                viewModel = viewModel,
                paymentItemOptions = configRemoteData?.items ?: ArrayList<Any>(),
                oneTimeTopUpThresholdResp = configRemoteData?.oneTimeTopUpThresholdResp,
                callback = object : OneTimeTopUpCallback {
                    override fun onSuccess() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onSuccess()")
                        // A successful one-time top-up ends on the same result page as the confirm
                        // path.
                        navigateToResultPage()
                    }

                    override fun onFailed() {
                        // A failure is only logged and triggers no navigation.
                        Logger.root.info("showSetupOneTimeTopUpDialog().onFailed()")
                    }
                }
            )
        }
        // Each click shows the same manager instance again.
        oneTimeTopUpDialogManager?.show()
    }
}
