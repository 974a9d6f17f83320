/*
 * Keeps a Material slider and an amount text field in step for one amount that must lie between a
 * minimum and a balance-dependent maximum. initialize sets the default range and wires the
 * container click and the text field's focus and done handlers. setupLimit and
 * onOppositeValueChanged then recompute calculatedMaxValue and push range, value and text through
 * updateDataIntoUI. Dragging feeds onSliderChanged, and typed text is committed on focus loss in
 * onInputValueChanged. Both paths write the shared userValue and forward it to
 * sliderOnChangeListener, and the bounds stay at 200 and 3000 until setupLimit replaces them.
 */
package app.galrovio.ui

import android.text.method.DigitsKeyListener
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SectionBinding
import app.log.Logger
import app.payment.ui.TopUpAmountFormatter
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.google.android.material.slider.Slider
import java.math.BigDecimal
import slider.SliderChangeListener
import kotlin.math.roundToInt

/**
 * Constructing it changes no view; listeners are wired only by initialize and
 * attachSliderListener.
 */
class AmountSliderController(
    private val fragment: BaseFragment,
    private val binding: SectionBinding,
    private val sliderBackground: ImageView,
    private val slider: Slider,
    private val editText: EditText,
    private val lblMin: TextView,
    private val lblMax: TextView,
    private val sliderOnChangeListener: SliderChangeListener
) {
    companion object {
        // Shared by all controllers so that each one gets its own id
        private var instanceCounter = 0
    }

    /**
     * Slider step size, and also the minimum gap above minValue that calculatedMaxValue needs
     * before updateDataIntoUI moves valueTo.
     */
    private val step: Int = 1
    /**
     * Readable from outside but written only here; setupLimit replaces it with the supplied min.
     */
    var minValue: Long = 200
        private set
    /**
     * Configured upper bound; setupLimit keeps it at least one above minValue.
     */
    private var maxValue: Long = 3000
    /**
     * Current amount, shared by the slider path, the text path and updateAmountFormat.
     */
    private var userValue: BigDecimal = BigDecimal(0)

    /**
     * Highest reachable amount: totalBalance minus the opposite value, held within
     * minValue..maxValue.
     */
    var calculatedMaxValue: Long = 3000
        private set
    /**
     * Stays -1 until initialize assigns a counter-based id; it appears only in log lines.
     */
    private var id: Int = -1

    /**
     * Tapping the slider container hides the keyboard and requests focus for the container, so
     * once focus leaves the text field its focus listener commits the typed amount.
     */
    private fun onClickFocus(view: View) {
        fragment.hideKeyboard(view)
        binding.sliderContainer.requestFocus()
        updateAmountFormat(view)
    }

    private fun onInputValueChanged(input: String, hasFocus: Boolean) {
        // Gaining focus never commits; the typed amount is read only when focus leaves the field.
        if (hasFocus) {
            return
        }

        // The commit runs only when neither bound is -1; otherwise the typed text is left as it
        // is.
        if (minValue != -1L && maxValue != -1L) {
            try {
                userValue = (BigDecimal(input))
            } catch (ex: Exception) {
                Logger.error(ex)

                // Unparseable text, such as an empty field, falls back to the minimum.
                userValue = BigDecimal(minValue)
            }

            Logger.info("onInputValueChanged(), id: $id, input: $input, userPreferenceValue: $userValue, calculatedMaxValue: $calculatedMaxValue,\nBigger Then Max: ${userValue > BigDecimal(calculatedMaxValue)}, Lower Then Min: ${userValue < BigDecimal(minValue)}")

            try {
                // Example: with calculatedMaxValue 1700 and minValue 200, input 5000 becomes 1700
                // and input 50 becomes 200.
                if (userValue > BigDecimal(calculatedMaxValue)) {
                    userValue = BigDecimal(calculatedMaxValue)
                } else if (userValue < BigDecimal(minValue)) {
                    userValue = BigDecimal(minValue)
                }

                editText.setText(TopUpAmountFormatter.formatAmount(userValue, 2))
            } catch (ex: Exception) {
                Logger.error(ex)
            }

            // The listener is told the change came from the user before the slider is moved to
            // match.
            sliderOnChangeListener.onSliderChanged(slider, userValue, true)
            slider.value = userValue.toFloat()
        }
    }

    private fun onSliderChanged(value: Float) {
        Logger.info("onSliderChanged(), value: ${value}, value.roundToInt(): ${BigDecimal(value.toString())}")

        // Built from the float's decimal string, so 1700.0f becomes 1700.0 rather than the exact
        // binary expansion of the float.
        val number = BigDecimal(value.toString())

        userValue = number

        // Format the string into currency format
        editText.setText(TopUpAmountFormatter.formatAmount(number, 2))
    }

    private fun setupEditText() {
        with(editText) {
            isFocusableInTouchMode = true

            // Only digits are accepted, so separators and decimal points cannot be typed.
            setKeyListener(DigitsKeyListener.getInstance("0123456789"))

            setOnFocusChangeListener { view, hasFocus ->
                Logger.info("txtAmount.setOnFocusChangeListener(), hasFocus: $hasFocus")

                onInputValueChanged(editText.text.toString(), hasFocus)

                if (hasFocus) {
                    // On gaining focus the text becomes a whole number with no grouping, which the
                    // digits-only key listener can edit.
                    editText.setText(TopUpAmountFormatter.formatAmount(userValue, 0, useGrouping = false))
                } else {
                    // On losing focus the amount committed above is shown again in formatAmount's
                    // default format, replacing the two-decimal text just set.
                    fragment.hideKeyboard(view)
                    updateAmountFormat(view)
                }
            }

            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        fragment.hideKeyboard(v)
                        // Done moves focus to the container, so the focus listener above commits
                        // the typed amount.
                        binding.sliderContainer.requestFocus()
                        updateAmountFormat(v)
                    }
                }

                // Not consuming the action lets the editor action's default handling still run.
                return@setOnEditorActionListener false
            }
        }
    }

    private fun updateAmountFormat(view: View) {
        with(Logger) {
            info("updateAmountFormat()")

            val amount = userValue

            // Format the amount into currency format
            val temp = TopUpAmountFormatter.formatAmount(amount)

            info("updateAmountFormat(), amount: $amount, Formatted: $temp")

            // Set the text value of an EditText widget to the formatted amount
            editText.setText(temp)
        }
    }

    private fun updateCalculateMaxValue(totalBalance: Long, oppositeValue: BigDecimal) {
        // Example: totalBalance 2500 with opposite 800.75, which truncates to 800, gives 1700;
        // totalBalance 500 with opposite 400 gives 100, which is raised to minValue.
        calculatedMaxValue = totalBalance - oppositeValue.toLong()

        Logger.info("updateCalculateMaxValueV2(), calculatedMaxValue: $maxValue, providedOppositeValue: $oppositeValue")

        if (calculatedMaxValue < minValue) {
            calculatedMaxValue = minValue
        }

        if (calculatedMaxValue > maxValue) {
            calculatedMaxValue = maxValue
        }

        Logger.info("updateCalculateMaxValueV2(), calculatedMaxValue: $calculatedMaxValue")

        val lblMinFormat = TopUpAmountFormatter.formatWholeAmount(BigDecimal(calculatedMaxValue))
        val lblMaxFormat = TopUpAmountFormatter.formatWholeAmount(BigDecimal(maxValue))
        // The max label has two lines: the reachable maximum and then the configured maximum, each
        // in a whole-amount format.
        lblMax.text = "${fragment.getString(2132017968, lblMinFormat)}\n${fragment.getString(R.string.dsva_sub_autotoup_setting_slider_max_lbl, lblMaxFormat)}"

        // Share of the full range that can be reached, e.g. 1700 / 3000 ≈ 0.567.
        val availableMaxRatio = calculatedMaxValue.toFloat() / maxValue

        Logger.info("updateCalculateMaxValueV2(), availableMaxRatio: $calculatedMaxValue / $maxValue = $availableMaxRatio")

        // Posted so the background's measured width is read after layout; with width 600 and ratio
        // 0.567 the slider becomes 340 pixels wide, covering only the reachable part of the track.
        sliderBackground.post {
            val slider = this.slider
            val params = slider.layoutParams as ConstraintLayout.LayoutParams
            val availableMaxWidth = availableMaxRatio * sliderBackground.measuredWidth

            Logger.info("updateCalculateMaxValueV2(), availableMaxWidth: $availableMaxRatio * ${sliderBackground.measuredWidth.toFloat()} = $availableMaxWidth")

            params.width = availableMaxWidth.roundToInt()
            slider.layoutParams = params
        }
    }

    fun initialize() {
        // Each call takes the next counter value, so a second call on the same controller gets a
        // new id.
        id = instanceCounter++

        with(slider) {
            // The range is 200..3000 until setupLimit supplies real bounds.
            valueFrom = minValue.toFloat()
            valueTo = maxValue.toFloat()
            value = minValue.toFloat()
            stepSize = step.toFloat()

            binding.sliderContainer.setOnClickListener { view -> onClickFocus(view) }
        }

        setupEditText()
    }

    fun onOppositeValueChanged(oppositeValue: BigDecimal, totalBalance: Long) {
        // The maximum is recomputed first because updateDataIntoUI reads calculatedMaxValue.
        updateCalculateMaxValue(totalBalance, oppositeValue)
        updateDataIntoUI()
    }

    fun resetSlider() {
        // Removes every change listener on the slider, including the one added by
        // attachSliderListener.
        slider.clearOnChangeListeners()
    }

    fun setupLimit(min: Long, max: Long, userPreferenceValue: BigDecimal, oppositeValue: BigDecimal, totalBalance: Long) {
        Logger.info("setupLimit(), id: $id, remoteMinValue: $min, remoteMaxValue: $max, userPreferenceValue: $userPreferenceValue, oppositeValue: $oppositeValue")

        minValue = min

        // Keeps the range non-empty: min 500 with max 500 or 400 gives maxValue 501, since the
        // Material Slider needs valueFrom below valueTo.
        if (max <= min) {
            maxValue = min + 1
        } else {
            maxValue = max
        }

        // Taken as given here; updateDataIntoUI clamps it into range afterwards.
        userValue = userPreferenceValue

        val minAmountWithoutCurrency = TopUpAmountFormatter.formatWholeAmount(BigDecimal(minValue))
        lblMin.text = fragment.getString(R.string.dsva_sub_autotoup_setting_slider_min_lbl, minAmountWithoutCurrency)

        updateCalculateMaxValue(totalBalance, oppositeValue)
        updateDataIntoUI()
    }

    fun attachSliderListener() {
        slider.addOnChangeListener { slider, value, fromUser ->
            onSliderChanged(value)
            // The raw float is converted the same way as in onSliderChanged, and fromUser is
            // passed through unchanged.
            sliderOnChangeListener.onSliderChanged(slider, BigDecimal(value.toString()), fromUser)
        }
    }

    fun updateDataIntoUI() {
        with(slider) {
            valueFrom = minValue.toFloat()

            // valueTo moves only when the reachable maximum is at least one step above the
            // minimum, e.g. minValue 200 needs calculatedMaxValue 201 or more; otherwise the
            // previous valueTo stays, so the range never collapses to a single point.
            if (calculatedMaxValue >= (minValue + step)) {
                valueTo = calculatedMaxValue.toFloat()
            }

            Logger.info("updateDataIntoUI(), id: ${this@AmountSliderController.id}, calculatedMinValue: $minValue, calculatedMaxValue: $calculatedMaxValue, userPreferenceValue: $userValue")

            // Listeners are removed before value is set, so this programmatic change reaches
            // neither onSliderChanged nor sliderOnChangeListener, and repeated calls do not stack
            // listeners because one is re-added at the end.
            resetSlider()

            // Clamped to [minValue, calculatedMaxValue], which lies within the slider's range,
            // before being assigned, because the Material Slider rejects a value outside
            // valueFrom..valueTo.
            userValue = if (userValue > BigDecimal(calculatedMaxValue)) {
                BigDecimal(calculatedMaxValue)
            } else if (userValue < BigDecimal(minValue)) {
                BigDecimal(minValue)
            } else {
                userValue
            }

            value = userValue.toFloat()

            editText.setText(TopUpAmountFormatter.formatAmount(userValue, 2))

            attachSliderListener()
        }
    }
}
