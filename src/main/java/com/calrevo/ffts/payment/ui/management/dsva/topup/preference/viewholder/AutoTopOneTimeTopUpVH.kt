/*
 * A footer row with a close button and a primary button that switches between remove and normal
 * layouts according to the shared item mode. Mode changes arrive through the LiveData observer,
 * and bind reapplies the current mode. Edit mode shows the close icon, hides the primary button
 * and animates the close button's width to 35 dp. Every other mode animates that width to 0 and
 * shows the primary button unless the account type is TollTag. Close clicks go straight to
 * onEditClick, while primary clicks pass through the double-click guard first.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder

import adapter.BaseViewHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LiveData
import app.ui.base.BaseFragment
import app.binding.FooterBarBinding
import com.calrevo.ffts.model.constant.AccountTypeEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import app.log.Logger
import com.calrevo.ffts.R
import ui.ClickTracker

class AutoTopOneTimeTopUpVH(
    private val fragment: BaseFragment,
    binding: FooterBarBinding,
    private val itemMode: LiveData<ItemMode>,
    onEditClick: View.OnClickListener,
    onElmeLinEnable: View.OnClickListener
) : BaseViewHolder<FooterBarBinding>(binding) {
    init {
        binding.closeButton.setOnClickListener(onEditClick)
        itemMode.observe(fragment.viewLifecycleOwner){
            Logger.debug("AutoTopOneTimeTopUpVH.ItemMode = "+it.name)
            // Reorder and any other non-Edit mode fall to the else branch and get the normal
            // layout, the same as Normal.
            when(it){
                ItemMode.Normal -> {
                    displayAsNormalMode()
                }
                ItemMode.Edit -> {
                    displayAsRemoveMode()
                }
                else -> {
                    displayAsNormalMode()
                }
            }
        }

        binding.primaryButton.setOnClickListener { onElmeLinClick(onElmeLinEnable, it) }
    }

    private fun onElmeLinClick(
        onElmeLinEnable: View.OnClickListener,
        view: View
    ) {
        ClickTracker.preventDoubleClick(view)
        onElmeLinEnable.onClick(view)
    }

    private fun displayAsNormalMode() {
        Logger.debug("displayAsNormalMode()")
        // The account config is reloaded on every switch to normal mode; if load returns null, a
        // null type id is passed to getEnumByTypeID.
        val acc = AccountConfig.load(fragment.context)
        val accType = AccountTypeEnum.getEnumByTypeID(acc?.account_type_id)
        if (accType == AccountTypeEnum.TollTag) {
            binding.primaryButton.visibility = View.GONE
        } else {
            binding.primaryButton.visibility = View.VISIBLE
        }
        startShowEditButton(false)
    }

    private fun displayAsRemoveMode() {
        Logger.debug("displayAsRemoveMode()")
        val deleteIcon = R.drawable.ic_close_black
        // The icon is set only here; normal mode shrinks the button but leaves the icon as it was.
        binding.closeButton.setImageResource(deleteIcon)
        binding.primaryButton.visibility = View.GONE
        startShowEditButton(true)
    }

    private fun updateButtonWidth(animation: ValueAnimator) {
        // The cast to Int holds because the animator is created with ValueAnimator.ofInt.
        val value = animation.animatedValue as Int
        binding.closeButton.layoutParams.width = value
        // Changing layoutParams.width alone does not resize the view; requestLayout makes each
        // animation frame take effect.
        binding.closeButton.requestLayout()
    }

    private fun startShowEditButton(boolean: Boolean) {
        val offset = if (boolean) {
            ClickTracker.dpToPx(fragment.act, 35)
        } else {
            ClickTracker.dpToPx(fragment.act, 0)
        }
        // The animation starts from the current measured width, so a second mode switch during a
        // running animation starts from wherever the button is; an unmeasured button starts from
        // 0.
        val valueAnimator = ValueAnimator.ofInt(
            binding.closeButton.measuredWidth,
            offset
        )
        // Width changes over 500 ms and slows toward the end; earlier animators are not cancelled,
        // so overlapping ones can both update the width.
        valueAnimator.duration = 500
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener(this::updateButtonWidth)
        valueAnimator.start()
    }

    fun bind(model: ElmeLinPayMethodObj) {
        // Both views carry the row's adapter position, so a click handler can read the position
        // from the view it receives.
        binding.closeButton.tag = this.absoluteAdapterPosition
        binding.contentLayout.tag = this.absoluteAdapterPosition

        // A null mode counts as normal; each bind starts a fresh width animation even when the
        // mode has not changed.
        if (itemMode.value == ItemMode.Edit) {
            displayAsRemoveMode()
        } else {
            displayAsNormalMode()
        }
    }
}
