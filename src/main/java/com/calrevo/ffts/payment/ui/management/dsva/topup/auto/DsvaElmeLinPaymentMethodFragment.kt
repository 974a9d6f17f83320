/*
 * Shows auto-pay payment methods from ElmeLinViewModel's state in a PaymentMethodAdapter and sends
 * the user on from there. The observer turns the JSON string in each SUCCESS payload into
 * AutoPayPaymentMethod items, and LOADING and ERROR drive the activity's loading indicator and an
 * error dialog. Submitting the selected method asks for confirmation, stores it in the cached
 * DSVAElmeLinStateConfig, then navigates to the ElmeLin destination. The cancel button checks the
 * cached remote config: any items lead to a confirm dialog, none to a one-time top-up dialog, and
 * both paths end by replacing the navigation graph.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.ListPageBinding
import callback.OneTimeTopUpCallback
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.DSVAElmeLinStateConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinCreditCardConfig
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog.OneTimeTopUpDialogManager
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.repository.payment.DSVAElmeLinRemoteDataConfig
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.paymentprocess.PaymentMethodAdapter
import com.google.gson.reflect.TypeToken
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import listener.OnSingleClickListener
import app.log.Logger
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper

class DsvaElmeLinPaymentMethodFragment : HiltDsvaElmeLinPaymentMethodFragment() {

    /**
     * Assigned in onCreateView, so every handler and the observer rely on onCreateView having run
     * first.
     */
    private lateinit var binding: ListPageBinding
    /**
     * Built in onViewCreated; onConfirmSelectedPaymentMethod calls show() on it, so it must exist
     * before the user can submit.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController

    private val paymentMethodListViewModel: ElmeLinViewModel by viewModels()
    private val dsvaManagementViewModel: DSVAManagementViewModel by viewModels()

    /**
     * Built on the first call to showSetupOneTimeTopUpDialog and reused afterwards, so remote data
     * loaded at that moment stays in the manager for the fragment's lifetime.
     */
    private var oneTimeTopUpDialogManager: OneTimeTopUpDialogManager? = null

    private lateinit var adapter: PaymentMethodAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ListPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        setupActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            onNavigationClicked(it)
        }

        binding.cancelButton.setOnClickListener {
            onNextClicked(it)
        }

        this.thirdPartyBlockLayoutMan = ProgressController(this, binding.headerBinding)
        // Edit mode is switched off before the adapter is attached to the RecyclerView.
        this.adapter = PaymentMethodAdapter(act).apply {
            setEditMode(false)
        }

        binding.recyclerView.adapter = adapter
        binding.actionButton.setOnClickListener {
            onSubmitClicked(it)
        }

        // Log DSVAConfig info
        Logger.root.info(
            "DSVAElmeLinPaymentTypeFragment.btnNext.onclick(), " +
                    "dsvaConfig.isElmeLin: ${PaymentStateConfig.getLastDataFromSharedPreference(act)?.dsvaConfig?.isElmeLin}",
        )

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed and
        // registers a fresh one for each new view.
        observePaymentMethodList()
    }

    private fun onNavigationClicked(view: View?) {
        navController.navigateUp()
    }

    private fun onNextClicked(view: View) {
        ClickTracker.preventDoubleClick(view)

        val dataCache = DSVAElmeLinRemoteDataConfig.load(MainApplication.application)
        // A missing cache or a null item list counts as zero. For example, a cache holding 2 items
        // opens the confirm dialog, and no cache opens the setup dialog.
        val oneTimeTopUpCount = dataCache?.items?.size ?: 0

        if (oneTimeTopUpCount > 0) {
            showConfirmDialog()
        }
        else {
            showSetupOneTimeTopUpDialog()
        }
    }

    private fun onSubmitClicked(view: View) {
        ClickTracker.preventDoubleClick(view)
        // With nothing selected the click ends here and no dialog opens.
        val selectedPaymentMethod = this.adapter.getSelectedItem() ?: return
        // Methods other than the four card types get an empty message, and the dialog is still
        // shown.
        val confirmMessage = when (selectedPaymentMethod.getPaymentMethodEnum()) {
            PaymentMethodEnum.VisaMasterCard, PaymentMethodEnum.VisaMasterCardAuto -> {
                getString(R.string.autopay_payment_method_credit_card_msg)
            }
            PaymentMethodEnum.UnionPay, PaymentMethodEnum.UnionPayAuto -> {
                getString(R.string.autopay_payment_method_union_pay_msg)
            }
            else -> ""
        }

        showSelectedPaymentMethodDialog(
            selectedPaymentMethod,
            confirmMessage,
        )
    }

    /**
     * Tries to replace the navigation graph with the first resource. If setGraph throws, the error
     * is logged and the second graph is set. An exception from that second call is not caught.
     */
    private fun showDefaultError() {
        try {
            navController.setGraph(2131820566)
        } catch (e: Exception) {
            Logger.root.error(e)
            navController.setGraph(2131820545)
        }
    }

    private fun observePaymentMethodList() {
        paymentMethodListViewModel.elmeLinState.observe(viewLifecycleOwner) { elmeLinMethodListResp ->
            when (elmeLinMethodListResp.status) {
                Resource.Status.LOADING -> act.showLoading()
                Resource.Status.SUCCESS -> {
                    act.hideLoading()

                    val response = elmeLinMethodListResp.data
                    Logger.root.info(
                        "requestDSVATopUpPaymentMethodList()," +
                                " data: " + response?.auto_payment_method_setup_list
                    )
                    // A null payload or null field is parsed as "[]", giving an empty list.
                    // Malformed JSON is logged and also gives an empty list, so setData clears the
                    // adapter instead of the observer failing.
                    val items: ArrayList<AutoPayPaymentMethod> = try {
                        val data = elmeLinMethodListResp.data

                        NavigationHelper.gson
                            .fromJson(
                                data?.auto_payment_method_setup_list ?: "[]",
                                object : TypeToken<ArrayList<AutoPayPaymentMethod>>() {}.type
                            )
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        ArrayList()
                    }
                    this.adapter.setData(items)
                }
                // Hides loading before showing the server message, so the indicator does not stay
                // over the error dialog.
                Resource.Status.ERROR -> {
                    act.hideLoading()

                    ErrorDialogHelper.showError(act, elmeLinMethodListResp.message)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun showConfirmDialog() {

        DialogHelper.showDialog(
            act,
            getString(R.string.autopay_payment_change_payment_method_msg),
            object : OnSingleClickListener() {
                override fun onSingleClick(v: View) {
                    ClickTracker.preventDoubleClick(v)
                    // Continuing from the confirm dialog ends in the same graph replacement as the
                    // top-up callbacks.
                    showDefaultError()
                }

            },
            R.string.code_confirmation_continue,
            true,
            true
        )
    }

    private fun showSelectedPaymentMethodDialog(
        selectedPaymentMethod: AutoPayPaymentMethod,
        message: String,
    ) {
        DialogHelper.showDialog(
            requireActivity(),
            message,
            { onConfirmSelectedPaymentMethod(selectedPaymentMethod, it) },
            R.string.code_confirmation_submit,
            false,
            true,
        )
    }

    private fun onConfirmSelectedPaymentMethod(
        selectedPaymentMethod: AutoPayPaymentMethod,
        view: View
    ) {

        // When no state is cached, the safe calls skip storing the selection, yet the overlay and
        // navigation below still run.
        val cache = DSVAElmeLinStateConfig.getLastDataFromSharedPreference(act)
        cache?.creditCardConfig = ElmeLinCreditCardConfig(selectedPaymentMethod)
        cache?.save()

        // The overlay is shown before navigating and is not hidden anywhere in this fragment.
        thirdPartyBlockLayoutMan.show()

        navController.navigate(ElmeLinNavigation.actionToElmeLin())
    }

    private fun showSetupOneTimeTopUpDialog() {
        if (oneTimeTopUpDialogManager == null) {
            val context = MainApplication.application
            val autoLoadThresholdRemoteData = DSVAElmeLinRemoteDataConfig.load(context)

            oneTimeTopUpDialogManager = OneTimeTopUpDialogManager(
                this,
                this.dsvaManagementViewModel,
                autoLoadThresholdRemoteData?.items ?: ArrayList<Any>(),
                autoLoadThresholdRemoteData?.oneTimeTopUpThresholdResp,
                object : OneTimeTopUpCallback {
                    // Success and failure both log and then replace the navigation graph, so the
                    // user leaves this screen either way.
                    override fun onSuccess() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onSuccess()")
                        showDefaultError()
                    }

                    override fun onFailed() {
                        Logger.root.info("showSetupOneTimeTopUpDialog().onFailed()")
                        showDefaultError()
                    }

                })
        }

        // Calling show() again reuses the existing manager.
        oneTimeTopUpDialogManager?.show()
    }
}
