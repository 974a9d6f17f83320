/*
 * Shows an action sheet for a promotion redirect whose content depends on whether the navigation
 * arguments report a bank account. With an account, the sheet shows the already-linked message and
 * hides the link text. Without one, it shows the not-linked message and keeps the link visible.
 * The link routes by the landing data's toll enrollment status, while the primary button splits on
 * the same bank-account check. The toolbar back arrow steps up one screen, and the secondary
 * button also clears the onboarding screen.
 */
package com.calrevo.ffts.ui.promotion

import androidx.navigation.fragment.findNavController
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import app.binding.ActionSheetBinding
import app.ui.base.BaseFragment
import app.promotion2.DsvaSetupHelper
import app.promotion2.RedirectNavArgs
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.promotion.PromotionHKeTollEnrollStatus
import com.calrevo.ffts.model.local.promotion.PromotionLandingData
import ui.NavigationHelper

class PromotionRedirectFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and used by every later step, so nothing may read it before the
     * view is inflated.
     */
    private lateinit var binding: ActionSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater without attaching to container; the returned root
        // is attached by the fragment machinery.
        binding = ActionSheetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
        binding.secondaryButton.setOnClickListener { onCloseClick(this, it) }
        // Styles the text titleText has from the layout. Setting that text again afterwards
        // would drop both spans.
        applyLinkStyle()
        // The delegate reads the fragment arguments on first access; the click listeners below
        // capture args and query it again when tapped.
        val args: RedirectNavArgs by navArgs()
        binding.messageText.setText(
            if (args.hasBankAccount()) getString(R.string.pmm2_promotion_bank_account_already_message)
            else getString(R.string.pmm2_promotion_bank_account_not_link),
        )
        binding.titleText.visibility = View.VISIBLE
        // Overrides the VISIBLE just set: the link is hidden when a bank account exists, so
        // onRedirectClick is only reachable without one.
        binding.titleText.setVisibility(if (args.hasBankAccount()) View.GONE else View.VISIBLE)
        val landingData = args.landingData
        binding.titleText.setOnClickListener { onRedirectClick(landingData, this, it) }
        binding.primaryButton.visibility = View.VISIBLE
        binding.primaryButton.setOnClickListener { onConfirmClick(this, landingData, args, it) }
    }

    private fun applyLinkStyle() =  with(binding) {
        // Both spans cover the whole current text, from 0 to its length; an empty layout text
        // gives zero-length spans.
        val fullText = titleText.text.toString()
        val spannable = SpannableString(fullText)
        val linkColor = ContextCompat.getColor(requireContext(), R.color.blue_20)
        spannable.setSpan(ForegroundColorSpan(linkColor), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineColorSpan(linkColor), 0, fullText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleText.text = spannable
    }

    private fun onBackClick(f: PromotionRedirectFragment, view: View) = with (f) {
        findNavController().navigateUp()
    }

    private fun onCloseClick(f: PromotionRedirectFragment, view: View) = with (f) {
        // The inclusive pop removes promotionOnBoardFragement and every destination above it; if
        // that destination is not on the back stack, nothing is popped.
        findNavController().popBackStack(R.id.promotionOnBoardFragement, true)
    }

    // Underlines the text and thickens the glyphs with a stroke scaled to the text height.
    class UnderlineColorSpan(private val color: Int) : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint) {
            val originalColor = tp.color
            tp.color = color
            val textSize = tp.textSize
            val rect = Rect()
            // Measures a "y", which has a descender, and takes 5% of its bound height as the
            // stroke width; a 40-pixel-tall bound gives a 2-pixel stroke.
            tp.getTextBounds("y", 0, 1, rect)
            val thickness = rect.height() * 0.05f
            // FILL_AND_STROKE draws the stroke around the filled glyph, which is what widens the
            // letters.
            tp.style = Paint.Style.FILL_AND_STROKE
            tp.strokeWidth = thickness
            tp.color = color
            tp.isUnderlineText = true
            tp.color = originalColor
        }
    }

    private fun onRedirectClick(landingData: PromotionLandingData, f: PromotionRedirectFragment, view: View) = with (f) {
        // Only the four listed statuses lead anywhere; any other status leaves the tap without
        // effect.
        when (landingData.getHKeTollEnrollStatus()) {
            PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_SETUP -> {
                // Both card-in-payment cases pass the landing data on through
                // NavigationHelper.safeNavigate, differing only in the action used.
                NavigationHelper.safeNavigate(findNavController(), ActionPromotionRedirectFragmentDirections.actionLandingDataAlt(landingData))
            }
            PromotionHKeTollEnrollStatus.CREDIT_CARD_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                NavigationHelper.safeNavigate(findNavController(), ActionPromotionRedirectFragmentDirections.actionLandingData(landingData))
            }
            PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_SETUP -> {
                // Both card-not-in-payment cases call DsvaSetupHelper.prepare with the context
                // first, then navigate directly with the flag set to true.
                DsvaSetupHelper.prepare(requireContext())
                findNavController().navigate(ActionPromotionRedirectFragmentDirections.actionFlagged(true))
            }
            PromotionHKeTollEnrollStatus.CREDIT_CARD_NOT_IN_PAYMENT_AND_DSVA_NOT_SETUP -> {
                DsvaSetupHelper.prepare(requireContext())
                findNavController().navigate(ActionPromotionRedirectFragmentDirections.actionFlaggedAlt(true))
            }
            else -> {}
        }
    }

    private fun onConfirmClick(f: PromotionRedirectFragment, landingData: PromotionLandingData, args: RedirectNavArgs, view: View) = with (f) {
        // Mirrors the message choice: with a bank account the flow goes to phone confirmation with
        // false, otherwise to the calrevo step.
        if (args.hasBankAccount()) {
            // args.landingData is the same value that onViewCreated captured as landingData and
            // passed in.
            findNavController().navigate(ActionPromotionRedirectFragmentDirections.actionToPhoneConfirmation(args.landingData, false))
        } else {
            findNavController().navigate(ActionPromotionRedirectFragmentDirections.actionToCalrevo(landingData))
        }
    }

}
