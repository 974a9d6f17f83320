/*
 * Keeps two amount sliders on one section binding in step. Each slider is driven by an
 * AmountSliderController, and a user change on one slider passes the new value and the wallet
 * maximum size to the other controller's onOppositeValueChanged. setupBodyUI must run first: it
 * builds and initializes both controllers, then observes elmeLinThreshold. Each emission of
 * elmeLinThreshold updates the wallet-size description and re-applies the limits in a fixed order:
 * reset, saved amounts, setupLimit, then listeners. isInputValid checks both text inputs against
 * each controller's minValue and calculatedMaxValue and sets an error on the matching group.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.dialog

import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.viewmodel.DSVAManagementViewModel
import com.google.android.material.slider.Slider
import app.binding.SectionBinding
import app.log.Logger
import app.galrovio.ui.AmountSliderController
import slider.SliderChangeListener
import java.math.BigDecimal

class MultiSliderSyncManager(
    private val fragment: BaseFragment,
    private val viewModel: DSVAManagementViewModel,
    private val binding: SectionBinding
) {

    /**
     * Both controllers are lateinit and are assigned only in setupSliders, so the callbacks and
     * isInputValid throw UninitializedPropertyAccessException if they run before setupBodyUI.
     */
    private lateinit var belowAmountSyncManager: AmountSliderController
    private lateinit var elmeLinAmountSyncManager: AmountSliderController

    private val belowAmountCallback = object : SliderChangeListener {
        override fun onSliderChanged(slider: Slider, value: BigDecimal, fromUser: Boolean) {
            Logger.root.info("setupBelowAmountCallBack(), value: $value, fromUser: $fromUser")
            // Only user-made changes are forwarded to the other controller; changes with fromUser
            // false stop here.
            if(!fromUser) return
            // A missing threshold sends 0 as the wallet limit to the other controller.
            val threshold = viewModel.elmeLinThreshold.value?.wallet_max_size ?: 0L
            elmeLinAmountSyncManager.onOppositeValueChanged(value, threshold)
        }
    }

    private val elmeLinAmountCallback = object : SliderChangeListener {
        override fun onSliderChanged(slider: Slider, value: BigDecimal, fromUser: Boolean) {
            if(!fromUser) return
            val threshold = viewModel.elmeLinThreshold.value?.wallet_max_size ?: 0L
            belowAmountSyncManager.onOppositeValueChanged(value, threshold)
        }
    }

    private fun showSavedAmounts() {
        val dsvaTopUpSetting = viewModel.topUpSetting.value
        val threshold = dsvaTopUpSetting?.threshold ?: BigDecimal.ZERO
        val amount = dsvaTopUpSetting?.topup_amount ?: BigDecimal.ZERO

        // maxInput shows the threshold and minInput shows the top-up amount, matching the
        // controllers that own those inputs.
        binding.maxInput.setText(threshold.toString())
        binding.minInput.setText(amount.toString())
    }

    private fun setupSliders() {
        // This controller owns the max slider and input, and takes threshold limits in
        // applyTopUpLimits; the other controller owns the min slider and input, and takes amount
        // limits.
        belowAmountSyncManager = AmountSliderController(
            fragment = fragment,
            binding = binding,
            sliderBackground = binding.maxIcon,
            slider = binding.maxSlider,
            editText = binding.maxInput,
            lblMin = binding.minLabel,
            lblMax = binding.maxLabel,
            sliderOnChangeListener = belowAmountCallback,
        )

        elmeLinAmountSyncManager = AmountSliderController(
            fragment = fragment,
            binding = binding,
            sliderBackground = binding.minIcon,
            slider = binding.minSlider,
            editText = binding.minInput,
            lblMin = binding.valueLabel,
            lblMax = binding.unitLabel,
            sliderOnChangeListener = elmeLinAmountCallback,
        )
        // Both controllers are initialized only after both are assigned, because each callback
        // refers to the opposite controller.
        belowAmountSyncManager.initialize()
        elmeLinAmountSyncManager.initialize()
    }

    private fun applyTopUpLimits() {
        val topUpData = viewModel.elmeLinThreshold.value
        // Called on every emission of elmeLinThreshold, so both sliders are reset before the new
        // limits are applied.
        belowAmountSyncManager.resetSlider()
        elmeLinAmountSyncManager.resetSlider()

        val topUpSetting = viewModel.topUpSetting.value
        // Missing minimums fall back to 0.
        val thresholdMin = topUpData?.auto_topup_threshold_min ?: 0L
        val amountMin = topUpData?.auto_topup_amount_min ?: 0L

        // A missing or zero maximum falls back to 1000
        val thresholdMax = (topUpData?.auto_topup_threshold_max ?: 0L).let { if (it == 0L) 1000L else it }
        val amountMax = (topUpData?.auto_topup_amount_max ?: 0L).let { if (it == 0L) 1000L else it }

        // A saved value wins over the server default. For example, with no saved threshold and
        // auto_topup_threshold_default 500, the default threshold is 500; with neither present it
        // is 0.
        val defaultThreshold = topUpSetting?.threshold ?: BigDecimal(topUpData?.auto_topup_threshold_default ?: 0L)
        val defaultAmount = topUpSetting?.topup_amount ?: BigDecimal(topUpData?.auto_topup_amount_default ?: 0L)

        // The inputs show the saved values, or "0" when none are saved, not the defaults computed
        // above.
        showSavedAmounts()

        val maxUtil = viewModel.elmeLinThreshold.value?.wallet_max_size ?: 0L

        // Each controller gets its own default first and the opposite slider's default second,
        // plus the same wallet maximum size.
        belowAmountSyncManager.setupLimit(thresholdMin, thresholdMax, defaultThreshold, defaultAmount, maxUtil)
        elmeLinAmountSyncManager.setupLimit(amountMin, amountMax, defaultAmount, defaultThreshold, maxUtil)

        // Listeners are attached only after the limits are set, and this runs again on every
        // emission.
        belowAmountSyncManager.attachSliderListener()
        elmeLinAmountSyncManager.attachSliderListener()
    }

    private fun updateWalletSize(size: Long?) {
        Logger.root.info("updateWalletSize(), $size")
        // A null size is shown as 0.
        binding.descriptionText.text = fragment.act.getString(R.string.module_payment_auto_top_up_description_amount, size ?: 0L)
    }

    fun isInputValid(): Boolean {
        var allValid = true

        val maxInputValue = binding.maxInput.text
        if (maxInputValue.isNullOrEmpty()) {
            binding.maxGroup.error = fragment.act.getString(R.string.module_payment_input_invalid)
            allValid = false
        } else {
            // Commas are stripped, so "1,500" becomes 1500, and toLong drops any fraction, so
            // "12.9" becomes 12. Text that is not a number makes the BigDecimal constructor throw
            // NumberFormatException.
            val maxValue = BigDecimal(maxInputValue.toString().replace(",", "")).toLong()
            // Both bounds are inclusive: a value equal to minValue or calculatedMaxValue clears
            // the error.
            if(maxValue < belowAmountSyncManager.minValue) {
                binding.maxGroup.error = fragment.act.getString(R.string.module_payment_input_min, belowAmountSyncManager.minValue)
                allValid = false
            }else if(maxValue > belowAmountSyncManager.calculatedMaxValue) {
                binding.maxGroup.error = fragment.act.getString(R.string.module_payment_input_max)
                allValid = false
            }else binding.maxGroup.error = ""
        }

        val minInputValue = binding.minInput.text
        // The same checks apply to the min input, against the other controller's bounds.
        if (minInputValue.isNullOrEmpty()) {
            binding.minGroup.error = fragment.act.getString(R.string.module_payment_input_invalid)
            allValid = false
        } else {
            val minValue = BigDecimal(minInputValue.toString().replace(",", "")).toLong()
            if(minValue < elmeLinAmountSyncManager.minValue) {
                binding.minGroup.error = fragment.act.getString(R.string.module_payment_input_min, elmeLinAmountSyncManager.minValue)
                allValid = false
            }else if(minValue > elmeLinAmountSyncManager.calculatedMaxValue) {
                binding.minGroup.error = fragment.act.getString(R.string.module_payment_input_max)
                allValid = false
            }else binding.minGroup.error = ""
        }

        Logger.root.info("isInputValid(), result:$allValid")
        return allValid
    }

    fun setupBodyUI() {
        setupSliders()
        // Each emission refreshes the description and rebuilds both sliders' limits.
        viewModel.elmeLinThreshold.observe(fragment.viewLifecycleOwner) {
            val maxUtil = it?.wallet_max_size ?: 0L
            updateWalletSize(maxUtil)
            applyTopUpLimits()
        }
        // The description is set at once from the current value, without waiting for the observer.
        val maxUtil = viewModel.elmeLinThreshold.value?.wallet_max_size ?: 0L
        updateWalletSize(maxUtil)
    }
}
