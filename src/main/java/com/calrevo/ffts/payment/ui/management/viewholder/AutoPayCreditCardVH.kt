/*
 * A view holder for an auto-pay payment-method row: it fills the icon and text fields from the
 * item and switches the row between normal, remove and reorder looks. Those looks follow a shared
 * item-mode LiveData, both through the observer set up at construction and again on every bind.
 * Changing mode animates the close and menu button widths toward 48dp when shown or 15dp when
 * hidden. bind expects each item to be an AutoPayOtherMethodData.
 */
package com.calrevo.ffts.payment.ui.management.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LiveData
import adapter.BaseViewHolder
import com.calrevo.ffts.payment.R
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayMethodObj
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayOtherMethodData
import com.calrevo.ffts.payment.ui.management.ItemViewType
import app.ui.base.BaseFragment
import app.binding.ProfileDetailBinding
import app.log.Logger
import ui.ClickTracker

class AutoPayCreditCardVH(
    private val fragment: BaseFragment,
    binding: ProfileDetailBinding,
    private val itemMode: LiveData<ItemMode>,
    private val onEditClick: View.OnClickListener,
) : BaseViewHolder<ProfileDetailBinding>(binding) {


    init {
        binding.closeButton.setOnClickListener(onEditClick)
        // The observer is bound to the fragment's view lifecycle, so it stops with the view and
        // gets the latest mode whenever it becomes active.
        itemMode.observe(fragment.viewLifecycleOwner) { mode ->
            when (mode) {
                ItemMode.Edit -> {
                    displayAsRemoveMode()
                }
                ItemMode.Reorder -> {
                    // Reorder expands both buttons; neither display method collapses the other
                    // button.
                    displayAsReorderMode()
                    displayAsRemoveMode()
                }
                else -> {
                    displayAsNormalMode()
                }
            }
        }
    }

    private fun displayAsNormalMode() {
        Logger.debug("displayAsNormalMode()")
        // Normal mode clears both listeners so the collapsed buttons do not react to taps; remove
        // mode sets onEditClick again.
        binding.closeButton.setOnClickListener(null)
        binding.menuButton.setOnClickListener(null)
        animateRemoveButtonWidth(false)
        animateReorderButtonWidth(false)
    }

    private fun displayAsRemoveMode() {
        Logger.debug("displayAsRemoveMode()")
        binding.closeButton.setOnClickListener(onEditClick)
        binding.closeButton.setImageResource(R.drawable.profile_remove)
        animateRemoveButtonWidth(true)
    }

    private fun displayAsReorderMode() {
        Logger.debug("displayAsReorderMode()")
        binding.menuButton.setOnClickListener(null)
        binding.menuButton.setImageResource(R.drawable.order)
        animateReorderButtonWidth(true)
    }

    private fun animateRemoveButtonWidth(show: Boolean) {
        // The animation starts from the button's current measured width, so a new mode change
        // carries on from wherever the button is. For example, a hidden button at 15dp animates up
        // to 48dp, both converted to pixels.
        val animator =
            ValueAnimator.ofInt(binding.closeButton.measuredWidth,
                if (show) ClickTracker.dpToPx(fragment.requireBaseActivity(), 48) else ClickTracker.dpToPx(
                    fragment.requireBaseActivity(),
                    15))
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.addUpdateListener {
            val layoutParams: ViewGroup.LayoutParams = binding.closeButton.layoutParams
            // Each frame writes the animated width into the layout params and requests layout so
            // the row resizes.
            layoutParams.width = it.animatedValue as Int
            binding.closeButton.requestLayout()
        }
        animator.start()
    }

    private fun animateReorderButtonWidth(show: Boolean) {
        // Same animation as the close button, applied to the menu button.
        val animator =
            ValueAnimator.ofInt(binding.menuButton.measuredWidth,
                if (show) ClickTracker.dpToPx(fragment.requireBaseActivity(), 48) else ClickTracker.dpToPx(
                    fragment.requireBaseActivity(),
                    15))
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500
        animator.addUpdateListener {
            val layoutParams: ViewGroup.LayoutParams = binding.menuButton.layoutParams
            layoutParams.width = it.animatedValue as Int
            binding.menuButton.requestLayout()
        }
        animator.start()
    }

    private fun bindTypeIcon(data: AutoPayOtherMethodData) {

        // Bank gets the bank icon; every other type, null included, gets the credit card icon.
        when (data.typeEnum) {
            ItemViewType.Bank -> {
                binding.avatarImage.setImageResource(R.drawable.ic_bank)
            }
            else -> {
                binding.avatarImage.setImageResource(R.drawable.ic_credit_card)
            }
        }
    }


    fun bind(item: AutoPayMethodObj) {
        // The bind-time adapter position is stored on the close button, which is the view passed
        // to onEditClick.
        binding.closeButton.tag = absoluteAdapterPosition
        // Any other AutoPayMethodObj subtype makes this cast throw ClassCastException.
        val methodData = item as AutoPayOtherMethodData

        // type
        bindTypeIcon(methodData)

        // takeIf passes only a non-null, non-empty value and run returns that same field;
        // otherwise the text shows "-".
        binding.dateText.text = methodData.elmeLinPaymentMethodRemoteData.payment_type_desc.takeIf {
            !it.isNullOrEmpty()
        }?.run {
            methodData.elmeLinPaymentMethodRemoteData.payment_type_desc
        } ?: "-"


        binding.emailText.text =
            methodData.elmeLinPaymentMethodRemoteData.payment_desc.takeIf { !it.isNullOrEmpty() }
                ?.run {
                    methodData.elmeLinPaymentMethodRemoteData.payment_desc.toString()
                } ?: "-"


        binding.phoneText.text =
            methodData.elmeLinPaymentMethodRemoteData.number.takeIf { !it.isNullOrEmpty() }?.run {
                methodData.elmeLinPaymentMethodRemoteData.number
            } ?: "-"
        binding.addressText.visibility = View.VISIBLE
        // The first row has no divider and shows addressText; other rows show nameText instead.
        // INVISIBLE keeps the hidden view's space.
        binding.divider.visibility = if (absoluteAdapterPosition == 0) View.GONE else View.VISIBLE
        if (absoluteAdapterPosition == 0) {
            binding.addressText.visibility = View.VISIBLE
            binding.nameText.visibility = View.INVISIBLE
        }
        else {
            binding.addressText.visibility = View.INVISIBLE
            binding.nameText.visibility = View.VISIBLE
        }


        // The mode is applied again on bind because a recycled holder may still show an earlier
        // look; a null mode gives normal mode.
        when (itemMode.value) {
            ItemMode.Edit -> {
                displayAsRemoveMode()
            }
            ItemMode.Reorder -> {
                displayAsReorderMode()
                displayAsRemoveMode()
            }
            else -> {
                displayAsNormalMode()
            }
        }
    }
}
