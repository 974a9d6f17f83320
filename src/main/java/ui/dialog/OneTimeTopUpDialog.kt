/*
 * Shows a full-height bottom-sheet dialog where the user types a whole top-up amount, checks it
 * against the limits and hands the accepted value to the callback. The constructor inflates the
 * layout and wires the listeners, so showDialog can follow directly. The field shows plain digits
 * while it has focus and formatted text after focus is lost or the done action fires. Every read
 * strips commas before parsing.
 */
package ui.dialog

import android.graphics.Color
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.InputFormBinding
import callback.DataCallback
import app.consent.FullHeightDialog
import app.log.Logger
import app.payment.ui.TopUpAmountFormatter
import app.ui.base.BaseFragment
import display.EdgeToEdgeHelper
import com.calrevo.ffts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import java.math.BigDecimal
import ui.AmountParser
import ui.ClickTracker

/**
 * minAmount and maxAmount are inclusive bounds in whole units.
 */
class OneTimeTopUpDialog(private val fragment: BaseFragment, private val minAmount: Int, private val maxAmount: Int, private val initialAmount: Int, private val onDataListener: DataCallback<Int>) {
    private lateinit var viewBinding: InputFormBinding
    private val windowHelper = EdgeToEdgeHelper(fragment.act)
    private val dialog = FullHeightDialog(fragment.act, R.style.ConsentDialogTheme)
    /**
     * Last amount parsed on a focus change or done action; updateAmountFormat formats this value,
     * not the live text.
     */
    private var currentAmount = BigDecimal(0)

    init {
        setupBottomSheet()
    }

    private fun setupBottomSheet() {
        Logger.root.info("OneTimeTopUpSetupDialog.setupBottomSheet()")
        val inflater = LayoutInflater.from(fragment.act)
        viewBinding = InputFormBinding.inflate(inflater, null, false)
        dialog.setContentView(viewBinding.root)
        // Not cancelable, so the dialog closes only through the back button or dismissDialog.
        dialog.setCancelable(false)
        dialog.setDismissWithAnimation(true)
        windowHelper.applyTo(dialog.window)

        // If the sheet container is missing, the rest of the setup is skipped, including the
        // button listeners and the input setup.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: return

        bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setSaveFlags(BottomSheetBehavior.SAVE_FIT_TO_CONTENTS or BottomSheetBehavior.SAVE_SKIP_COLLAPSED)
        behavior.setSkipCollapsed(true)
        // Opens fully expanded and stays fixed, with no collapsed state and no dragging.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.setDraggable(false)

        viewBinding.backButton.setOnClickListener {
            onCancelClick(it)
        }
        viewBinding.submitButton.setOnClickListener {
            onConfirmClick(it)
        }

        setupAmountInput()
    }

    private fun onCancelClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        ClickTracker.preventDoubleClick(view)
        confirmAmount()
    }

    private fun setupAmountInput() {
        val editText = viewBinding.inputField
        editText.isFocusableInTouchMode = true
        // Only digits can be typed, so any commas in the text come from the formatted values set
        // by the code.
        editText.keyListener = DigitsKeyListener.getInstance("0123456789")
        editText.setOnFocusChangeListener { view, hasFocus ->
            onAmountFocusChanged(editText, view, hasFocus)
        }
        editText.setOnEditorActionListener { v, actionId, event ->
            onAmountEditorAction(editText, v, actionId, event)
        }
    }

    private fun onAmountFocusChanged(editText: TextInputEditText, view: View, hasFocus: Boolean) {
        Logger.root.info("txtAmount.setOnFocusChangeListener(), hasFocus: $hasFocus")
        // A formatted "1,500" parses to 1500 whichever way the focus moves.
        val currentValue = AmountParser.parse(editText.text.toString().replace(",", ""))
        currentAmount = currentValue
        if (hasFocus) {
            editText.setText(TopUpAmountFormatter.formatAmount(currentAmount, 0, false))
        } else {
            fragment.hideKeyboard(view)
            updateAmountFormat(editText)
        }
    }

    private fun onAmountEditorAction(editText: TextInputEditText, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard(v)
            val currentValue = AmountParser.parse(editText.text.toString().replace(",", ""))
            currentAmount = currentValue
            Logger.root.info("currentValue currentValue IME_ACTION_DONE: $currentValue")
            // If the field held focus, moving it to the button bar also fires the focus listener
            // with hasFocus false.
            viewBinding.buttonBar.requestFocus()
            updateAmountFormat(editText)
        }
        return false
    }

    private fun confirmAmount() {
        // Reads the live text rather than currentAmount, so digits typed without any focus change
        // still count.
        val currentValue = AmountParser.parse(viewBinding.inputField.text.toString().replace(",", ""))
        if (currentValue == BigDecimal.ZERO) {
            viewBinding.groupLayout.error = fragment.getString(R.string.amount_below_minimum)
            return
        }
        val max = BigDecimal(maxAmount)
        val min = BigDecimal(minAmount)
        // Example: with minAmount 10 and maxAmount 1000, an entry of 5 fails here and 1500 fails
        // the next check, while 10 and 1000 both pass.
        if (currentValue < min) {
            viewBinding.groupLayout.error = fragment.getString(R.string.top_up_amount_not_less_than, min.toLong())
            return
        }
        if (currentValue > max) {
            viewBinding.groupLayout.error = fragment.getString(R.string.amount_exceeded)
            return
        }
        viewBinding.groupLayout.error = ""
        // The dialog stays open after the callback, so closing it is left to the caller.
        onDataListener.onData(currentValue.toInt())
    }

    private fun updateAmountFormat(txtAmount: EditText) {
        val log = Logger.root
        log.info("updateAmountFormat()")
        val amount = currentAmount
        val formattedAmount = TopUpAmountFormatter.formatAmount(amount)
        log.info("updateAmountFormat(), amount: " + amount + ", Formatted: " + formattedAmount)
        txtAmount.setText(formattedAmount)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    fun showDialog() {
        viewBinding.errorText.text = fragment.getString(R.string.minimum_top_up, TopUpAmountFormatter.formatWholeAmount(BigDecimal(minAmount)))
        viewBinding.hintText.text = fragment.getString(R.string.maximum_top_up, TopUpAmountFormatter.formatWholeAmount(BigDecimal(maxAmount)))
        // Each call resets the field to initialAmount and discards any earlier entry.
        val formattedAmount = TopUpAmountFormatter.formatAmount(BigDecimal(initialAmount))
        viewBinding.inputField.setText(formattedAmount)
        dialog.show()
    }
}
