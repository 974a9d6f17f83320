/*
 * Shows a bottom-sheet dialog where the user types a whole-number top-up amount, checks it against
 * minimum and maximum limits from the view model's threshold data, and submits it. Construction
 * inflates the layout, sets up the sheet, wires the listeners and starts observing the threshold,
 * which presets the amount and the labels. The amount field is the shared state: focus changes,
 * the done action and confirm all reparse it from the text with commas removed, and the formatter
 * writes it back. On success the amount is saved into the stored payment config and the callback
 * gets true; on error it gets false and an error dialog is shown.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog

import android.graphics.Color
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.base.BaseFragment
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.calrevo.ffts.service.remote.Resource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import app.binding.FormFieldsBinding
import display.EdgeToEdgeHelper
import app.ui.dialog.ErrorDialogHelper
import app.payment.ui.TopUpAmountFormatter
import app.log.Logger
import ui.AmountParser
import ui.ClickTracker
import app.consent.FullHeightDialog
import java.math.BigDecimal

class DSVAOneTimeTopUpBalanceDialog(
    private var fragment: BaseFragment,
    private var viewModel: DSVAManagementViewModel,
    private val onDataListener: DataCallback<Boolean>,
) {

    private var windowHelper = EdgeToEdgeHelper(fragment.requireBaseActivity())
    private var dialog = FullHeightDialog(
        fragment.requireBaseActivity(),
        R.style.AppTheme_Dialog
    )

    private lateinit var viewBinding: FormFieldsBinding

    /**
     * Starts at zero, which validateAmount treats as an empty entry until the threshold observer
     * or the input sets a real value.
     */
    private var amount = BigDecimal.ZERO

    init {
        setupView()
    }

    //region Amount functions
    private fun validateAmount(): Boolean {
        // Zero is reported as empty before either limit is checked.
        if (amount == BigDecimal.ZERO) {
            viewBinding.groupBlock.error = fragment.requireBaseActivity().getString(R.string.msg_err_amount_empty)
            return false
        }

        // With no threshold data both limits fall back to 0, so any nonzero amount fails the max
        // check. With limits 100 and 5000, an amount of 50 fails the minimum, 6000 fails the
        // maximum and 300 passes.
        val maxLimit = viewModel.oneTimeTopUpThreshold.value
            ?.low_balance_notification_level_max_limit ?: 0
        val maxBalanceBeforeTopUP = maxLimit.toBigDecimal()


        val minLimit = viewModel.oneTimeTopUpThreshold.value
            ?.low_balance_notification_level_min_limit ?: 0
        val minimumTopUp = minLimit.toBigDecimal()


        if (amount < minimumTopUp) {
            viewBinding.groupBlock.error = fragment.requireBaseActivity().getString(R.string.msg_err_amount_top_up_below_minimum_threshold_f_d, minimumTopUp.toLong())
            return false
        } else if (amount > maxBalanceBeforeTopUP) {
            viewBinding.groupBlock.error = fragment.requireBaseActivity().getString(R.string.msg_err_amount_top_up_below_maximum_threshold)
            return false
        }

        // Clears any error left from an earlier failed attempt.
        viewBinding.groupBlock.error = ""
        return true
    }

    private fun loadThreshold(){
        // Runs on every new threshold value and overwrites amount each time. For example, with no
        // saved level and a minimum limit of 200, the field shows 200 formatted.
        viewModel.oneTimeTopUpThreshold.observe(fragment.viewLifecycleOwner) { thresholdResp ->
            val maxBalanceBeforeTopUP = (thresholdResp?.low_balance_notification_level_max_limit ?: 0).toBigDecimal()
            val minimumTopUp = (thresholdResp?.low_balance_notification_level_min_limit ?: 0).toBigDecimal()
            // Preset the amount with the saved level, falling back to the minimum limit
            amount = (thresholdResp?.low_balance_notification_level_min
                ?: thresholdResp?.low_balance_notification_level_min_limit
                ?: 0).toBigDecimal()

            // Relies on viewBinding already being inflated, which setupView does before it calls
            // loadThreshold.
            updateAmountFormat(viewBinding.inputField)
            viewBinding.subtitleLabel.text = fragment.requireBaseActivity().getString(R.string.label_thresold_amount, TopUpAmountFormatter.formatWholeAmount(minimumTopUp))
            viewBinding.titleLabel.text = fragment.requireBaseActivity().getString(R.string.label_dsva_max_balance, TopUpAmountFormatter.formatWholeAmount(maxBalanceBeforeTopUP))
        }
    }


    private fun submitThreshold() {
        if(!validateAmount()) return
        // toInt drops any fractional part, though the digits-only key listener keeps typed input
        // whole.
        val amountPayload  = amount.toInt()

        // Each submit attaches a new observer to the returned result.
        viewModel.setOneTimeTopUpThreshold(amountPayload).observe(fragment.viewLifecycleOwner) { resource ->
            when(resource.status){
                Resource.Status.LOADING -> {
                    fragment.requireBaseActivity().showLoading()
                }
                Resource.Status.SUCCESS -> {
                    Logger.debug("setDSVAOneTimeTopUpThreshold(), data: " + resource.data)
                    // If no config is stored, the safe calls skip the save, but the dialog still
                    // closes and true is reported.
                    val paymentStateConfig = PaymentStateConfig.getLastDataFromSharedPreference(fragment.requireContext())
                    val dsvaConfig = AutoPayDSVAConfig(amountPayload)
                    paymentStateConfig?.dsvaConfig = dsvaConfig
                    paymentStateConfig?.save()
                    dialog.dismiss()
                    onDataListener.onData(true)
                }
                // The dialog is dismissed before the error dialog is shown, so the user must
                // reopen it to retry.
                Resource.Status.ERROR -> {
                    fragment.requireBaseActivity().hideLoading()
                    dialog.dismiss()
                    onDataListener.onData(false)
                    ErrorDialogHelper.showError(fragment.requireBaseActivity(), resource.message)
                }
                else -> {}
            }
        }

    }

    //endregion


    private fun setupView() {
        viewBinding = FormFieldsBinding.inflate(LayoutInflater.from(fragment.requireBaseActivity()), null, false)
        dialog.setContentView(viewBinding.root)
        dialog.dismissWithAnimation = true
        windowHelper.applyTo(dialog.window)
        // If the sheet container is not found, setup stops here, so no listeners, input handling
        // or threshold observer are attached.
        val sheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        sheet.setBackgroundColor(Color.TRANSPARENT)
        val behavior = BottomSheetBehavior.from(sheet)
        // Opens fully expanded and is not hideable, so swiping down does not close it; the icon's
        // cancel handler does.
        behavior.peekHeight = 10
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false

        //region button listeners.
        viewBinding.confirmButton.setOnClickListener {
            onConfirmClick(it)
        }

        setupAmountInput()
        loadThreshold()


        viewBinding.iconImage.setOnClickListener {
            onCancelClick(it)
        }
        //endregion

        viewBinding.rowContainer.setOnClickListener {
            onKeyboardDismissClick(it)
        }
    }

    //region button functions
    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        // Reparses at confirm time so text not yet committed by focus loss or the done action
        // still counts; commas are stripped so formatted text such as 1,500 parses as 1500.
        amount = AmountParser.parse(viewBinding.inputField.text.toString().replace(",", ""))
        submitThreshold()
    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dialog.dismiss()
    }

    private fun onKeyboardDismissClick(view: View) {
        fragment.hideKeyboard(view)
    }
    //endregion


    //region text input listeners

    private fun setupAmountInput() {
        val txtAmount = viewBinding.inputField
        txtAmount.isFocusableInTouchMode = true

        // Only digits are accepted, so no decimal point or minus sign can be typed.
        txtAmount.keyListener = DigitsKeyListener.getInstance("0123456789")
        txtAmount.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onAmountFocusChange(txtAmount, v, hasFocus)
        }
        txtAmount.setOnEditorActionListener { v, actionId, event ->
            onAmountEditorAction(txtAmount, v, actionId, event)
        }
    }

    private fun onAmountFocusChange(
        editText: TextInputEditText,
        view: View,
        hasFocus: Boolean) {

        Logger.debug("txtAmount.setOnFocusChangeListener(), hasFocus: $hasFocus")
        amount = AmountParser.parse(viewBinding.inputField.text.toString().replace(",", ""))
        // On gaining focus the text is rewritten through formatAmount with the arguments 0 and
        // false; on losing focus it goes back to the default format from updateAmountFormat.
        if (hasFocus) {
            val formatAmount = TopUpAmountFormatter.formatAmount(amount, 0, false)
            editText.setText(formatAmount)
        } else {
            fragment.hideKeyboard(view)
            updateAmountFormat(editText)
        }
    }

    private fun onAmountEditorAction(
        editText: TextInputEditText,
        view: TextView,
        actionId: Int,
        event: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard(view)
            amount = AmountParser.parse(viewBinding.inputField.text.toString().replace(",", ""))
            Logger.debug("currentValue currentValue: $amount")
            // Moving focus away from the field also fires onAmountFocusChange with hasFocus false,
            // which reparses and reformats again.
            viewBinding.rowContainer.requestFocus()
            updateAmountFormat(editText)
        }
        // Returning false leaves the event unconsumed, so the default editor action handling still
        // runs.
        return false
    }

    //endregion


    //region Amount Format functions

    private fun updateAmountFormat(txtAmount: EditText) {
        Logger.debug("updateAmountFormat()")
        // Uses the single-argument formatAmount, unlike the focus-gain path, so the shown text
        // differs between editing and idle.
        val formattedAmount = TopUpAmountFormatter.formatAmount(amount)

        Logger.debug("updateAmountFormat(), amount: $amount, Formatted: $formattedAmount")
        txtAmount.setText(formattedAmount)
    }

    //endregion


    fun show() {
        // The content, listeners and threshold observer are already set up in init, so callers
        // only need this call.
        dialog.show()
    }
}
