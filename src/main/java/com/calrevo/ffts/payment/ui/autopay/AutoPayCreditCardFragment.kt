/*
 * Shows the auto-pay setup methods in a list and submits the one the user picks. onViewCreated
 * creates the adapter first and then starts observeMethodList, because the success branch hands
 * the parsed list straight to that adapter. The action button runs submitSelectedMethod, which may
 * show a dialog and then calls setupAutoPay. On success, setupAutoPay saves the card config, shows
 * the progress controller and navigates to the success screen. On error it still saves the config
 * and navigates to the result screen. Every exit path goes through the confirmation dialog in
 * onBackPressed.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayCreditCardConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.model.paymentconfig.dsva.AutoPayPaymentMethod
import com.calrevo.ffts.payment.model.constant.PaymentConstant
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.viewmodel.AutoPayViewModel
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.paymentprocess.PaymentMethodAdapter
import com.google.gson.reflect.TypeToken
import app.binding.ListPageBinding
import dialog.DialogHelper
import app.ui.dialog.ErrorDialogHelper
import app.log.Logger
import progress.ProgressController
import ui.ClickTracker
import ui.NavigationHelper

/**
 * Implementing BackPressHandler routes system back through the same confirmation as the toolbar
 * and the cancel button.
 */
class AutoPayCreditCardFragment : HiltAutoPayCreditCardFragment(), BackPressHandler {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListPageBinding

    /**
     * Created in onViewCreated before the list is observed, because both the success branch and
     * the action button read it.
     */
    private lateinit var adapter: PaymentMethodAdapter

    private val viewModel: AutoPayViewModel by viewModels()

    /**
     * Assigned in onViewCreated; only the setupAutoPay success branch uses it.
     */
    private lateinit var thirdPartyBlockLayoutMan: ProgressController

    private fun observeMethodList() {
        viewModel.getSetupPaymentMethods().observe(viewLifecycleOwner, FunctionObserver { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.root.info("requestAutomatePaymentSetupMethodList(), data: ${resource.data?.auto_payment_method_setup_list}")
                    // A null list field parses as "[]" and gives an empty list. Malformed JSON, or
                    // a null result from Gson tripping the !!, is logged and replaced by an empty
                    // list, so the screen still renders.
                    val list: ArrayList<AutoPayPaymentMethod> = try {
                        val jsonString = resource.data?.auto_payment_method_setup_list ?: "[]"
                        NavigationHelper.gson().fromJson<ArrayList<AutoPayPaymentMethod>>(jsonString, object : TypeToken<ArrayList<AutoPayPaymentMethod>>(){}.type)!!
                    } catch (ignore: Exception) {
                        Logger.root.error(ignore)
                        ArrayList<AutoPayPaymentMethod>()
                    }
                    applyPaymentMethods(list)
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.show(requireBaseActivity(), resource.message)
                }

                else -> {}
            }
        })
    }

    private fun setupAutoPay(selectedPaymentMethod: AutoPayPaymentMethod) {
        viewModel.setupAutoPay(
            selectedPaymentMethod,
            PaymentConstant.paymentSuccessURL
        ).observe(viewLifecycleOwner, FunctionObserver {  resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }

                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    Logger.root.info("setupAutomatePaymentRequest(), data: ${resource.data}")
                    // The method name maps to an enum, with null sent as an empty string, and is
                    // paired with the response data.
                    val creditCard = AutoPayCreditCardConfig(
                        PaymentMethodEnum.getEnumByMethodName(selectedPaymentMethod.method ?: ""), resource.data
                    )
                    creditCard.save()
                    // If no earlier payment state is stored, this is null and only the standalone
                    // card config gets saved.
                    val lastPaymentConfig = PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity().applicationContext)
                    lastPaymentConfig?.creditCardConfig = creditCard
                    lastPaymentConfig?.save()
                    thirdPartyBlockLayoutMan.show()
                    findNavController().navigate(AutoPayCreditCardDirections.toSetupSuccess())
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    // The failure path persists the config with whatever data came back and then
                    // opens the result screen with a null argument.
                    AutoPayCreditCardConfig(
                        PaymentMethodEnum.getEnumByMethodName(selectedPaymentMethod.method ?: ""), resource.data
                    ).save()
                    findNavController().navigate(AutoPayCreditCardDirections.toFragmentElmeLinSetupResult(null))
                }

                else -> {}
            }
        })
    }

    private fun applyPaymentMethods(paymentMethods: ArrayList<AutoPayPaymentMethod>) {
        adapter.setData(paymentMethods)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onBackPressed(): Boolean {
        // Confirms leaving. The positive button navigates to payment management. If navigate
        // throws, for example because the action is unknown from the current destination, the nav
        // controller is reset to the main graph.
        DialogHelper.showDialog(requireBaseActivity(), R.string.close_dialog_msg, R.string.yes, { view ->
            ClickTracker.preventDoubleClick(view)
            try {
                findNavController().navigate(com.calrevo.ffts.ui.payment.AutoPayTncDirections.actionQuitToPaymentManagement())
            } catch (ignore: Exception) {
                Logger.root.error(ignore)
                findNavController().setGraph(R.id.mobile_navigation)
            }
        }, true)
        // Always consumes the back event, so leaving happens only through the dialog.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        binding.cancelButton.setOnClickListener { clickedView ->
            ClickTracker.preventDoubleClick(clickedView)
            onBackPressed()
        }

        thirdPartyBlockLayoutMan = ProgressController(this, binding.headerBinding)

        binding.actionButton.setOnClickListener { clickedView ->
            ClickTracker.preventDoubleClick(clickedView)
            // Read only for logging; submitSelectedMethod reads the selection again itself.
            val selectedPaymentMethod = adapter.getSelectedItem()
            Logger.root.info("selectedPaymentMethod(), selectedPaymentMethod: ${selectedPaymentMethod?.method}")
            submitSelectedMethod()
        }
        adapter = PaymentMethodAdapter(requireContext())
        binding.recyclerView.adapter = adapter
        observeMethodList()
    }

    /**
     * VisaMasterCardAuto always needs the disclaimer dialog confirmed first. Other methods show
     * their warningMessage only when it is non-blank, and otherwise submit at once.
     */
    private fun submitSelectedMethod() {
        adapter.getSelectedItem()?.let { option ->
            if (option.getPaymentMethodEnum() == PaymentMethodEnum.VisaMasterCardAuto) {
                DialogHelper.showDialog(requireBaseActivity(), R.string.dialog_autopay_disclaimer, { view ->
                    ClickTracker.preventDoubleClick(view)
                    setupAutoPay(option)
                }, R.string.RefundPreference3_btn_done, false, true)
            } else {
                if (option.warningMessage.isNullOrBlank()) {
                    setupAutoPay(option)
                } else {
                    DialogHelper.showDialog(
                        requireActivity(),
                        option.warningMessage
                    ) {
                        setupAutoPay(option)
                    }
                }
            }

        } ?: run {
            // With nothing selected, no request is made and only a dialog appears.
            DialogHelper.showDialog(requireBaseActivity(), 2132017834)
        }
    }
}
