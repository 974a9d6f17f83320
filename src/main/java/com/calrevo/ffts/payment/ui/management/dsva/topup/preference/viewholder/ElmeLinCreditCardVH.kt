/*
 * Shows one saved credit card row and switches it between a plain display and an edit display with
 * animated button widths. The init block wires the back button to the edit listener and observes
 * the shared item mode on the fragment's view lifecycle, so each mode change re-runs the matching
 * display method. bindItem fills the card texts and the default-card label for the row's position,
 * then applies the mode's current value directly. Both display methods end in animateWidths, which
 * animates the buttons from their measured widths to 35dp or 0.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.binding.ItemPlaybackBarBinding
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.payment.R
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.DSVACreditCardData
import adapter.BaseViewHolder
import ui.ClickTracker
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData

/**
 * elmeLinPaymentMethodRemoteData is read only for its size. The observer uses the list given here,
 * while bindItem uses the list passed to it.
 */
class ElmeLinCreditCardVH(
    private val fragment: BaseFragment,
    binding: ItemPlaybackBarBinding,
    private val itemMode: LiveData<ItemMode>,
    private val onEditClick: View.OnClickListener,
    private val elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>,
) : BaseViewHolder<ItemPlaybackBarBinding>(binding) {

    init {
        binding.backButton.setOnClickListener(onEditClick)

        val viewLifeCycle = fragment.viewLifecycleOwner
        // Tying the observer to viewLifecycleOwner stops updates once the fragment's view is
        // destroyed. A null or unlisted mode falls back to normal display.
        itemMode.observe(viewLifeCycle) {
            when (it) {
                ItemMode.Normal -> {
                    displayAsNormalMode()
                }

                ItemMode.Edit -> {
                    displayAsEditMode(elmeLinPaymentMethodRemoteData.size)
                }

                else -> {
                    displayAsNormalMode()
                }
            }
        }
    }

    private fun displayAsNormalMode() {
        Logger.root.debug("displayAsNormalMode()")

        binding.nextButton.visibility = View.GONE
        // In normal mode the hidden back button gets no listener; edit mode sets it again.
        binding.backButton.setOnClickListener(null)
        binding.backButton.visibility = View.GONE

        animateWidths(showButton = false, showCount = false)
    }

    private fun displayAsEditMode(size: Int) {
        Logger.root.debug("displayAsEditMode()")

        // With 2 cards the next button is shown and its width is animated to 35dp. With 1 card it
        // is gone and its width animation is skipped, so its width stays as it was.
        if (size > 1) {
            binding.nextButton.visibility = View.VISIBLE
        } else {
            binding.nextButton.visibility = View.GONE
        }

        binding.backButton.visibility = View.VISIBLE
        binding.backButton.setOnClickListener(onEditClick)
        animateWidths(showButton = true, showCount = size > 1)
    }

    private fun animateWidths(showButton: Boolean, showCount: Boolean) {

        // The animation starts from the width of the last layout pass, so a mode change
        // mid-animation continues from the laid-out width rather than jumping.
        val startBackButtonWidth = binding.backButton.measuredWidth
        // The target is 35dp in pixels when showing and 0 when hiding.
        val endButtonWidth = if (showButton) ClickTracker.dpToPx(fragment.requireBaseActivity(), 35) else ClickTracker.dpToPx(fragment.requireBaseActivity(), 0)

        val backButtonAnimator = ValueAnimator.ofInt(startBackButtonWidth, endButtonWidth)
        backButtonAnimator.duration = 500
        backButtonAnimator.interpolator = DecelerateInterpolator()
        // On each frame the animated int is written into the button's layout width.
        backButtonAnimator.addUpdateListener { animation -> updateButtonWidth(animation) }
        backButtonAnimator.start()

        if (showCount) {
            val startCountWidth = binding.nextButton.measuredWidth

            val countAnimator = ValueAnimator.ofInt(startCountWidth, endButtonWidth)
            countAnimator.duration = 500
            countAnimator.interpolator = DecelerateInterpolator()
            countAnimator.addUpdateListener { animation -> updateCountWidth(animation) }
            countAnimator.start()
        }
    }

    private fun updateButtonWidth(animation: ValueAnimator) {
        val layoutParams = binding.backButton.layoutParams
        // animatedValue is an Int because the animator was built with ofInt. requestLayout is
        // needed for the new width to be applied.
        layoutParams.width = animation.animatedValue as Int
        binding.backButton.requestLayout()
    }

    private fun updateCountWidth(animation: ValueAnimator) {
        val layoutParams = binding.nextButton.layoutParams
        layoutParams.width = animation.animatedValue as Int
        binding.nextButton.requestLayout()
    }

    fun bindItem(item: ElmeLinPayMethodObj, elmeLinPaymentMethodRemoteData: ArrayList<ElmeLinPaymentMethodRemoteData>) {

        // The tags hold the position at bind time and change only when the row is bound again.
        binding.nextButton.tag = absoluteAdapterPosition
        binding.backButton.tag = absoluteAdapterPosition

        // An item that is not DSVACreditCardData makes this cast throw ClassCastException.
        val data = item as DSVACreditCardData
        val size = elmeLinPaymentMethodRemoteData.size

        binding.subtitleText.text = data.data.payment_desc
        binding.titleText.text = data.data.number

        // The first row is styled grey as the current default. Every other row gets the tangerine
        // "set as default" style.
        if (absoluteAdapterPosition == 0) {
            binding.durationText.text = fragment.getString(R.string.txt_dsva_topup_set_default)
            binding.durationText.setTextColor(ContextCompat.getColor(fragment.requireBaseActivity(), R.color.battleship_grey))
            binding.durationText.setBackgroundResource(R.drawable.rounded_battleship_grey_background)
        } else {
            binding.durationText.text = fragment.getString(R.string.txt_set_as_default)
            binding.durationText.setTextColor(ContextCompat.getColor(fragment.requireBaseActivity(), R.color.tangerine))
            binding.durationText.setBackgroundResource(R.drawable.rounded_tangerine_background)
        }

        // This reads the mode's current value at once, so a freshly bound row matches the mode
        // without waiting for an observer call.
        when (itemMode.value) {
            ItemMode.Normal -> {
                displayAsNormalMode()
            }

            ItemMode.Edit -> {
                displayAsEditMode(size)
            }

            else -> {
                displayAsNormalMode()
            }
        }
    }

}
