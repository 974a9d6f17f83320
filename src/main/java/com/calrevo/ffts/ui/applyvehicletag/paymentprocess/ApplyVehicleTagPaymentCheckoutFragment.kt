/*
 * Shows the checkout summary for a vehicle tag application and lets the user either go on to
 * payment or cancel. onCreateView inflates the view binding. onViewCreated then wires the toolbar
 * and the two buttons, reads the navigation arguments and fills the VRM, vehicle class and price
 * fields. The toolbar navigation, the secondary button and the system back press all lead to
 * onBackPressed, which asks for confirmation before onConfirmExitClick leaves the flow. On the
 * exit path, the stored payment process data decides which fallback graph is set if navigation
 * throws.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.base.BackPressHandler
import app.ui.base.HiltBaseFragment
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.local.PaymentProcessData
import com.calrevo.ffts.R
import com.calrevo.ffts.viewmodel.vtt.ApplyVTTPaymentViewModel
import app.binding.ScrollableFormBinding
import dialog.DialogHelper
import app.format.TransactionFormatter
import ui.ClickTracker
import ui.NavigationHelper
import app.log.Logger

class ApplyVehicleTagPaymentCheckoutFragment : HiltBaseFragment(), BackPressHandler {

    private lateinit var binding: ScrollableFormBinding
    private val viewModel: ApplyVTTPaymentViewModel by viewModels()
    /**
     * This is assigned in onViewCreated before bindPaymentDetails runs, and reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var args: ApplyVehicleTagPaymentCheckoutFragmentArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollableFormBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick(it)
        }

        binding.secondaryButton.setOnClickListener {
            onCancelClick(it)
        }

        setupToolbar(binding.toolbar)

        binding.primaryButton.setOnClickListener {
            onProceedClick(it)
        }

        // This must come before bindPaymentDetails, which reads every field it shows from args.
        args = ApplyVehicleTagPaymentCheckoutFragmentArgs.fromBundle(requireArguments())

        bindPaymentDetails()
    }

    //点击返回按键
    override fun onBackPressed(): Boolean {
        // Returning true consumes the back event, so the fragment stays on screen until the user
        // confirms in the dialog, whose confirm callback is onConfirmExitClick.
        DialogHelper.showDialog(
            requireActivity(),
            R.string.app_vehicle_tag,
            R.string.msg_cancel_application,
            ::onConfirmExitClick,
            true
        )
        return true
    }

    private fun onProceedClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        NavigationHelper.navigate(findNavController(), ApplyVehicleTagPaymentProcessDirections.actionToPaymentMethods())

    }

    private fun onCancelClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        // The cancel button does not leave directly but reuses the same confirmation dialog as the
        // back press.
        onBackPressed()
    }

    // Leaves the application flow once the user confirms cancelling
    private fun onConfirmExitClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        // Both branches try the same cancel action. They differ only in which graph resource is
        // set on the controller when navigate throws, for example because the current destination
        // has no such action.
        if (isQrPayment()) {
            try {
                findNavController().navigate(ApplyVehicleTagPaymentCheckoutActions.secondAction())
            } catch (e: Exception) {
                Logger.warn(e)
                findNavController().setGraph(2131820545)
            }
        } else {
            try {
                findNavController().navigate(ApplyVehicleTagPaymentCheckoutActions.secondAction())
            } catch (e: Exception) {
                Logger.warn(e)
                findNavController().setGraph(2131820575)
            }
        }


    }

    /** A QR-code payment (FPS, 7-Eleven, convenience-store code) was started for this application. */
    private fun isQrPayment(): Boolean = PaymentProcessData.load(requireContext())?.paymentMethod.let {
        // If no payment process data is stored, let receives null and every comparison is false,
        // so the payment counts as not QR.
        it == PaymentMethodEnum.FPS || it == PaymentMethodEnum.SevenEleven || it == PaymentMethodEnum.CSC
    }

    private fun bindPaymentDetails() {

        with(binding) {
            valueText.text = args.VRM
            noteText.text = args.vehicleClass
            // A failure while converting vttPrice or formatting it is logged and becomes an empty
            // string, so the footer shows only the currency prefix instead of crashing the screen.
            val amount = try {
                TransactionFormatter.formatAmount(
                    requireBaseActivity(),
                    args.vttPrice.toBigDecimal()
                )
            } catch (e: Exception) {
                Logger.error(e)
                ""
            }
            footerText.text = "HK$ $amount"

        }

    }



    private fun onNavigationClick(it: View) {
        ClickTracker.preventDoubleClick(it)
        // The toolbar's navigation icon behaves exactly like the back press and the cancel button.
        onBackPressed()
    }
}
