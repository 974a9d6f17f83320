/*
 * A list row with an action button whose content is hidden while the list is in Edit or Reorder
 * mode and shown in any other mode. The observer handles later mode changes, and bind reapplies
 * the current mode when a row is bound. Button clicks pass through ClickTracker.preventDoubleClick
 * before reaching the supplied listener.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder

import adapter.BaseViewHolder
import android.view.View
import androidx.lifecycle.LiveData
import app.ui.base.BaseFragment
import app.binding.ActionPanelBinding2
import com.calrevo.ffts.payment.model.constant.ItemMode
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import ui.ClickTracker

class AddTopUpPaymentMethodVH(
    private val fragment: BaseFragment,
    binding: ActionPanelBinding2,
    private val itemMode: LiveData<ItemMode>,
    private val listener: View.OnClickListener
) : BaseViewHolder<ActionPanelBinding2>(binding) {

    init {
        binding.actionButton.setOnClickListener(this::onButtonClick)
        // Each holder adds its own observer for the fragment's view lifecycle, so every created
        // holder reacts to each mode change.
        itemMode.observe(fragment.viewLifecycleOwner){
            if (it == ItemMode.Edit || it == ItemMode.Reorder) {
                binding.contentLayout.visibility = View.GONE
            }else{
                binding.contentLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun onButtonClick(view: View){
        ClickTracker.preventDoubleClick(view)
        listener.onClick(view)
    }

    fun bind(model: ElmeLinPayMethodObj){
        // The model is not used; a null mode value falls into the else branch and leaves the
        // content visible.
        if (itemMode.value == ItemMode.Edit || itemMode.value == ItemMode.Reorder) {
            binding.contentLayout.visibility = View.GONE
        }else{
            binding.contentLayout.visibility = View.VISIBLE
        }
    }
}
