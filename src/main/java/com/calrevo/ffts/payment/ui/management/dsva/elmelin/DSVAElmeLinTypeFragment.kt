/*
 * Screen for choosing between a one-time DSVA top-up threshold and turning it off. The view
 * model's threshold result supplies the min, max and default shown in the labels, input field and
 * picker, and it is re-read whenever that result changes. A threshold entered in the field or
 * chosen in the picker is checked against those limits, sent through the view model, and on
 * success stored with the DSVA method in the shared-preference payment state before navigating on.
 * The off choice writes a new DSVA config locally and navigates without a remote call.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BackPressHandler
import base.BackHandlingBaseFragment
import callback.DataCallback
import com.calrevo.ffts.R
import com.calrevo.ffts.model.paymentconfig.AutoPayDSVAConfig
import com.calrevo.ffts.model.paymentconfig.PaymentStateConfig
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.calrevo.ffts.payment.viewmodel.DSVAElmeLinTypeViewModel
import com.calrevo.ffts.service.remote.Resource
import databinding.DsvaAutoTopUpTypeBinding
import ui.dialog.OneTimeTopUpDialog
import app.ui.dialog.ErrorDialogHelper
import app.payment.ui.TopUpAmountFormatter as AmountFormatter
import java.math.BigDecimal
import app.log.Logger
import ui.AmountParser
import ui.ClickTracker
import ui.NavigationHelper

class DSVAElmeLinTypeFragment : BackHandlingBaseFragment(), BackPressHandler {
    /**
     * Kept so the SUCCESS branch of saveThreshold can dismiss the picker that started the save; it
     * stays null if the save came from the save button.
     */
    private var thresholdPicker: OneTimeTopUpDialog? = null
    private val viewModelDelegate by viewModels<DSVAElmeLinTypeViewModel>()
    private fun getViewModel(): DSVAElmeLinTypeViewModel = viewModelDelegate

    private lateinit var binding: DsvaAutoTopUpTypeBinding

    /**
     * Last parsed value of the input field, shared by the focus and editor listeners, the picker
     * callback and updateAmountFormat.
     */
    private var amount = BigDecimal.ZERO

    private fun registerViewModelCallback() {
        getViewModel().requestDSVAOneTimeTopUpThreshold(this)
    }

    /**
     * The amount argument is what gets sent and stored, but validateAmount checks the text
     * currently in the input field, so callers must put the value into the field first. Each call
     * adds a new observer to the LiveData returned by the view model.
     */
    private fun saveThreshold(amount: Int) {
        if (!validateAmount()) return
        getViewModel().setOneTimeTopUpThreshold(amount).observe(viewLifecycleOwner) { data ->
            when (data.status) {
                Resource.Status.SUCCESS -> {
                    requireBaseActivity().hideLoading()
                    thresholdPicker?.dismissDialog()
                    Logger.root.info("setDSVAOneTimeTopUpThreshold(), data: ${data.data}")

                    // Reuses the stored payment state when there is one, otherwise starts a new
                    // DSVA one; either way the method and config are overwritten below.
                    val payment =
                        PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
                            ?: PaymentStateConfig(AutoPaymentMethodEnum.DSVA)

                    payment.autoPaymentMethodEnum = AutoPaymentMethodEnum.DSVA
                    payment.dsvaConfig = AutoPayDSVAConfig(amount)
                    payment.save()


                    val action = DSVAElmeLinSetupDirections.actionFragmentDSVAElmeLinToFragmentElmeLinSetupResult()
                    NavigationHelper.navigate(findNavController(), action)
                }

                Resource.Status.ERROR -> {
                    requireBaseActivity().hideLoading()
                    ErrorDialogHelper.showError(requireBaseActivity(), data.message)
                }

                Resource.Status.LOADING -> {
                    requireBaseActivity().showLoading()
                }
            }
        }
    }

    private fun saveElmeLinOff() {
        // When nothing is stored, payment is null, so only the new config itself is saved and the
        // log prints null, but navigation still happens.
        val payment =
            PaymentStateConfig.getLastDataFromSharedPreference(requireBaseActivity())
        val autoPayDSVAConfig = AutoPayDSVAConfig(true, null, null)
        autoPayDSVAConfig.save()
        payment?.dsvaConfig = autoPayDSVAConfig
        payment?.save()
        val isElmeLin = payment?.dsvaConfig?.isElmeLin
        Logger.root.info("setupElmeLin(), isElmeLin: $isElmeLin")

        NavigationHelper.navigate(findNavController(), DSVAElmeLinSetupDirections.action())
    }

    private fun setupEditText() {
        val editText = binding.inputField
        editText.isFocusableInTouchMode = true
        editText.keyListener = DigitsKeyListener.getInstance("0123456789")

        // Grouping commas are stripped before parsing so formatted text parses back. On focus the
        // field is rewritten with the other formatAmount overload for editing; on blur the
        // keyboard is hidden and the full format is restored.
        binding.inputField.setOnFocusChangeListener { v, hasFocus ->
            amount = AmountParser.parse(binding.inputField.text.toString().replace(",", ""))
            if (hasFocus) {
                editText.setText(AmountFormatter.formatAmount(amount, 0, false))
            } else {
                hideKeyboard(v)
                updateAmountFormat(editText)
            }
        }

        // Moving focus to optionsRow also fires the focus listener above, so the field is parsed
        // and formatted twice. Returning false leaves the action unconsumed so default IME
        // handling still runs.
        editText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(view)
                amount = AmountParser.parse(
                    binding.inputField.text.toString().replace(",", "")
                )
                binding.optionsRow.requestFocus()
                updateAmountFormat(editText)
            }
            false
        }
    }

    /**
     * Checks, in order, empty text, zero, below min and above max, setting one error and stopping
     * at the first failure. With min 1000 and max 5000, "1,500" becomes 1500 and passes, "500"
     * gets the min message with 1000, and "6000" the max message. Before the threshold result
     * arrives both limits are 0, so any nonzero value fails as above the max.
     */
    private fun validateAmount(): Boolean {
        val text = binding.inputField.text.toString().replace(",", "")
        if (text.isEmpty()) {
            binding.styledGroup.error = getString(R.string.dsva_auto_top_up_info_text_field_error)
            return false
        }
        val value = BigDecimal(text)
        if (value == BigDecimal.ZERO) {
            binding.styledGroup.error = getString(R.string.dsva_auto_top_up_info_text_field_error)
            return false
        }

        val r = getViewModel().thresholdResult.value
        val max = BigDecimal(r?.low_balance_notification_level_max_limit ?: 0)
        val min = BigDecimal(r?.low_balance_notification_level_min_limit ?: 0)
        if (value < min) {
            binding.styledGroup.error = getString(
                R.string.dsva_auto_top_up_info_text_field_error_reach_min_limit,
                min.toLong()
            )
            return false
        }
        if (value > max) {
            binding.styledGroup.error =
                getString(R.string.dsva_auto_top_up_info_text_field_error_reach_max_limit)
            return false
        }
        binding.styledGroup.error = ""
        return true
    }


    private fun showThresholdPicker() {
        val r = getViewModel().thresholdResult.value
        // The preselected value falls back from the stored level to the min limit and then to 0.
        val saved =
            r?.low_balance_notification_level_min
                ?: getViewModel().thresholdResult.value?.low_balance_notification_level_min_limit
                ?: 0

        val max = r?.low_balance_notification_level_max_limit ?: 0
        val min = r?.low_balance_notification_level_min_limit ?: 0
        val picker = OneTimeTopUpDialog(
            this,
            min,
            max,
            saved,
            object : DataCallback<Int> {
                // The field text is set before saveThreshold because its validation reads the
                // field rather than data.
                override fun onData(data: Int) {
                    amount = BigDecimal(data)
                    binding.inputField.setText(AmountFormatter.formatAmount(amount))
                    saveThreshold(data)
                }
            },
        )
        thresholdPicker = picker
        picker.showDialog()
    }

    private fun showMessage(message: String) {
        // Shows the panel with a warning icon and a close button that only hides the panel;
        // nothing here shows it again.
        binding.includedPanel.let { panel ->
            panel.root.visibility = View.VISIBLE
            panel.label.text = message
            panel.image.setImageResource(R.drawable.ic_warning_base_theme)
            panel.image.visibility = View.VISIBLE

            panel.closeButton.visibility = View.VISIBLE
            panel.closeButton.setOnClickListener {
                panel.root.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DsvaAutoTopUpTypeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.navigationIcon = null

        // 绑定按钮事件
        binding.cancelButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)
            showThresholdPicker()
        }

        // 单选按钮监听
        binding.choiceGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.one_time -> binding.choiceRow.visibility = View.VISIBLE
                R.id.do_not_want -> binding.choiceRow.visibility = View.GONE
                else -> {}
            }
        }

        binding.saveButton.setOnClickListener {
            ClickTracker.preventDoubleClick(it)

            // With no radio button checked, neither branch runs and the click does nothing.
            when (binding.choiceGroup.checkedRadioButtonId) {
                R.id.one_time -> {
                    saveThreshold(
                        AmountParser
                            .parse(binding.inputField.text.toString().replace(",", ""))
                            .toInt()
                    )
                }

                R.id.do_not_want -> {
                    saveElmeLinOff()
                }
            }
        }

        showMessage(getString(R.string.dsva_auto_top_up_setup_email_info))

        // The labels are filled once from whatever result is present (0 limits if none), then the
        // observer refreshes them on every change; the request is made last, after the observer is
        // in place.
        setupEditText()
        updateLimitLabels()
        getViewModel().thresholdResult.observe(viewLifecycleOwner) { _ ->
            updateLimitLabels()
        }
        registerViewModelCallback()
    }

    /**
     * Writes the full-format string of amount, not the field's current text, so the display always
     * matches the last parsed value.
     */
    private fun updateAmountFormat(v: EditText) {
        Logger.root.info("updateAmountFormat()")
        val formatted = AmountFormatter.formatAmount(amount)
        Logger.root.info("updateAmountFormat(), amount: $amount, Formatted: $formatted")
        v.setText(formatted)
    }


    /**
     * Besides the labels, this overwrites the input field with the stored level, or the min limit
     * when that is absent, so any text typed before a new result arrives is replaced.
     */
    private fun updateLimitLabels() {
        val r = getViewModel().thresholdResult.value
        val max = r?.low_balance_notification_level_max_limit ?: 0
        val min = r?.low_balance_notification_level_min_limit ?: 0
        val defaultVal = r?.low_balance_notification_level_min ?: min
        binding.summaryLabel.text =
            (requireBaseActivity().getString(
                R.string.dsva_top_up_summary_text,
                AmountFormatter.formatWholeAmount(BigDecimal(min))
            ))
        binding.titleLabel.text =
            (requireBaseActivity().getString(
                R.string.dsva_top_up_title_text,
                AmountFormatter.formatWholeAmount(BigDecimal(max))
            ))
        binding.inputField.setText(
            AmountFormatter
                .formatAmount(
                    BigDecimal(defaultVal)
                )
        )
    }

    override fun isTopLevel(): Boolean {
        return true
    }
}
