/*
 * A filter screen that shows the vehicle numbers chosen in the shared TransactionFilterConfig as
 * one comma-separated line in the body text field, reloading it from storage each time the
 * fragment resumes. Toolbar navigation and system back both reset the stored filter, blank the
 * field and pop the back stack. The action button resets without leaving. Tapping the body text or
 * the close button navigates to the two DriverCardActions destinations, whose results show up on
 * the next resume.
 */
package com.calrevo.ffts.ui.driver_card

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.binding.IncludeFormScrollViewBinding
import app.driver.card.DriverCardFilterFragmentBase
import app.log.Logger
import app.ui.base.BackPressHandler
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.transaction.TransactionFilterConfig
import com.calrevo.ffts.utils.CustomTypefaceSpan
import ui.ClickTracker

class DriverCardFilterFragment : DriverCardFilterFragmentBase(), BackPressHandler {
    /**
     * Set in onCreateView, so any use before that, or from onViewCreated of a subclass running
     * earlier, throws.
     */
    private lateinit var binding: IncludeFormScrollViewBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = IncludeFormScrollViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Logger.root.info("onResume()")

        // Loading here rather than in onViewCreated picks up choices made on the screens reached
        // via DriverCardActions once the user returns.
        val filterConfig = TransactionFilterConfig.load(requireBaseActivity())
        showFilterConfig(filterConfig)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(::onToolbarNavClick)
        binding.actionButton.setOnClickListener(::onClearClick)
        setSearchHintFont()
        binding.bodyText.setOnClickListener(::onSelectFirstOption)
        binding.closeButton.setOnClickListener(::onSelectSecondOption)
    }

    override fun onBackPressed(): Boolean {
        // Clearing happens before the pop so the stored filter is already empty when the previous
        // screen resumes.
        clearFilter()

        findNavController().popBackStack()
        return true
    }

    private fun onToolbarNavClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        clearFilter()

        findNavController().popBackStack()
    }

    private fun onClearClick(view: View) {
        ClickTracker.preventDoubleClick(view)

        this.clearFilter()
    }

    private fun onSelectFirstOption(view: View) {
        ClickTracker.preventDoubleClick(view)
        findNavController().navigate(DriverCardActions.primaryAction())
    }

    private fun onSelectSecondOption(view: View) {
        ClickTracker.preventDoubleClick(view)
        findNavController().navigate(DriverCardActions.secondaryAction())
    }

    // Shows the placeholder hint in the custom font.
    private fun setSearchHintFont() {
        // If the font cannot be loaded the method returns early and the hint keeps the field's
        // default typeface.
        var typeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_mono_medium)
        if (typeface == null) return

        val tf = CustomTypefaceSpan("", typeface)

        val spannableString = SpannableString(getString(R.string.driver_card_select_driver_place_holder))
        // The span runs from 0 to the full length, so every hint character uses the loaded font.
        spannableString.setSpan(tf, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.bodyText.hint = spannableString
    }

    /**
     * Resets the stored filter and the visible text together, so the field never shows options
     * that are no longer in the config.
     */
    private fun clearFilter() {
        TransactionFilterConfig.reset()

        binding.bodyText.setText("")
    }

    /**
     * A null config or a null or empty vehicleNo list blanks the field. Otherwise the
     * option_display values are joined with ", " and no trailing separator: ["A", "B", "C"] gives
     * "A, B, C". A null option_display becomes empty text, so ["A", null, "C"] gives "A, , C".
     */
    private fun showFilterConfig(filterConfig: TransactionFilterConfig?) {
        Logger.root.info("loadTransactionFilterConfigIntoUI(), vehicleNo: "
                + (filterConfig?.vehicleNo?.toString() ?: "null"))

        val textArray = StringBuffer()
        val vehicleNo = filterConfig?.vehicleNo
        if (vehicleNo == null || vehicleNo.isEmpty()) {
            binding.bodyText.setText("")
        } else {
            for (i in vehicleNo.indices) {
                val name = vehicleNo[i].option_display ?: ""
                textArray.append(name)
                if (i != vehicleNo.size - 1) {
                    textArray.append(", ")
                }
            }
            binding.bodyText.setText(textArray.toString())
        }
    }
}
