/*
 * Wraps a SavedPaymentMethodObj as a draggable FastAdapter row. getViewHolder builds a
 * SavedPaymentMethodVH, which subscribes to the shared itemMode LiveData once, when it is created.
 * bindView then fills that holder from this item on each bind: the masked card number, plus an
 * error subtitle when the method is suspended. Clicks on the action button go to onEditClick, with
 * the holder's adapter position stored in the clicked view's tag.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter.paymentmethod

import android.animation.ValueAnimator
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import app.ui.base.BaseFragment
import com.calrevo.ffts.R
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelSavedPayMethodItem
import com.calrevo.ffts.payment.model.local.management.paymentmethod.SavedPaymentMethodObj
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable
import app.log.Logger
import ui.ClickTracker
import app.binding.CardItemBinding2
import kotlin.math.roundToInt

class ModelSavedPaymentMethodItem(
    val fragment: BaseFragment,
    data: SavedPaymentMethodObj,
    val itemMode: LiveData<ItemMode>,
    private val onEditClick: View.OnClickListener
) : ModelSavedPayMethodItem<CardItemBinding2>(data), IDraggable {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        CardItemBinding2.inflate(inflater, parent, false)

    /**
     * Runs the base bind first. Text is filled only when the holder is a SavedPaymentMethodVH; any
     * other holder keeps what the base bind set.
     */
    override fun bindView(holder: BindingViewHolder<CardItemBinding2>, payloads: List<Any>) {
        super.bindView(holder, payloads)

        val isSavedPaymentMethodVH = holder is SavedPaymentMethodVH
        Logger.info("ModelSavedPaymentMethodItem.bindView(), holder is SavedPaymentMethodVH: $isSavedPaymentMethodVH")
        if (isSavedPaymentMethodVH) {
            (holder as SavedPaymentMethodVH).bind(this)
        }
    }

    override fun getViewHolder(viewBinding: CardItemBinding2) =
        SavedPaymentMethodVH(fragment, viewBinding, itemMode, onEditClick)

    override val type: Int get() = model.itemViewType.ordinal

    override val isDraggable get() = true

    class SavedPaymentMethodVH(
        val fragment: BaseFragment,
        binding: CardItemBinding2,
        val itemMode: LiveData<ItemMode>,
        onEditClick: View.OnClickListener
    ) : BindingViewHolder<CardItemBinding2>(binding) {
        /**
         * Listeners are set once per holder, not per bind, so they read position and mode when the
         * event happens.
         */
        init {
            binding.actionButton.setOnClickListener { v ->
                v.tag = absoluteAdapterPosition
                onEditClick.onClick(v)
            }
            // Each holder adds its own observer tied to the fragment's view lifecycle. Observers
            // are therefore dropped when that view is destroyed, not when the holder is recycled.
            itemMode.observe(fragment.viewLifecycleOwner) {
                // Any mode other than Reorder or Edit, null included, returns the button to normal
                // width.
                when (it) {
                    ItemMode.Reorder -> displayAsReorderMode()
                    ItemMode.Edit -> displayAsRemoveMode()
                    else -> displayAsNormalMode()
                }
            }
        }

        /**
         * Normal mode keeps the current icon and only animates the width down.
         */
        private fun displayAsNormalMode() =
            startShowEditButton(false)

        private fun displayAsRemoveMode() {
            binding.actionButton.setImageResource(R.drawable.ic_service_item_remove)
            startShowEditButton(true)
        }

        private fun displayAsReorderMode() {
            Logger.info("displayAsReorderMode()")
            binding.actionButton.setImageResource(R.drawable.ic_service_item_drag);
            startShowEditButton(true)
        }

        /**
         * Prefixes the error text with three spaces and turns the first one into a 14 dp error
         * icon. If the drawable is null, only the spaces remain.
         */
        private fun displayError() {
            val errorString = fragment.act.getString(R.string.external_service_list_service_item_error_text)
            val spannableString = SpannableString("   $errorString")
            val drawable = ResourcesCompat.getDrawable(
                fragment.resources, R.drawable.ic_error_external_service_list, ContextThemeWrapper(
                    fragment.act.applicationContext, R.style.Theme_CalreVo
                ).theme
            )
            if (drawable != null) {
                // Converts 14 dp to pixels by screen density; for example, density 3.0 gives 42
                // px.
                val iconSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 14f,
                    fragment.resources.displayMetrics
                ).roundToInt()
                drawable.setBounds(0, 0, iconSize, iconSize)
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
                // The span covers index 0 only, so the icon replaces one space and the other two
                // form a gap before the text.
                spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            binding.subtitleText.text = spannableString;
            binding.subtitleText.visibility = View.VISIBLE
        }

        /**
         * Animates the button's width from its measured width to 48 dp (show) or 15 dp (hide) over
         * 500 ms, slowing down. For example, showing at density 2.0 ends at 96 px.
         */
        private fun startShowEditButton(isShowEditButton: Boolean) {
            val valueAnimator: ValueAnimator = ValueAnimator.ofInt(
                binding.actionButton.measuredWidth,
                if (isShowEditButton) ClickTracker.dpToPx(fragment.act, 48) else ClickTracker.dpToPx(fragment.act, 15)
            )
            valueAnimator.duration = 500
            valueAnimator.interpolator = DecelerateInterpolator()
            valueAnimator.addUpdateListener { animation ->
                val layoutParams = binding.actionButton.layoutParams
                // The value is an Int because the animator was built with ofInt. requestLayout
                // makes the new width take effect.
                layoutParams.width = animation.animatedValue as Int
                binding.actionButton.requestLayout()
            }
            valueAnimator.start()
        }

        /**
         * Shows an empty title when data or the masked number is null.
         */
        fun bind(model: ModelSavedPaymentMethodItem) {
            binding.actionButton.tag = absoluteAdapterPosition
            binding.titleText.text = model.model.data?.masked_card_num?.toString() ?: ""
            // Both branches set subtitle visibility, so a recycled holder that showed an error is
            // hidden again for a non-suspended item.
            if (model.model.suspended)
                displayError()
            else
                binding.subtitleText.visibility = View.GONE
        }
    }
}
