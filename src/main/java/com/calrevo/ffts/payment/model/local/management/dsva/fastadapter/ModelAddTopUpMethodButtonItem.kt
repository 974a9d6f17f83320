/*
 * Turns an ElmeLinPayMethodObj into a draggable add-top-up-method button row. createBinding
 * inflates ActionPanelBinding2, and getViewHolder wraps it in an AddTopUpPaymentMethodVH that
 * holds the fragment, the shared item-mode LiveData and the click listener. bindView then pushes
 * the model into that holder.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.fastadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.calrevo.ffts.payment.model.constant.ItemMode
import app.ui.base.BaseFragment
import app.binding.ActionPanelBinding2
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.calrevo.ffts.payment.ui.management.dsva.topup.preference.viewholder.AddTopUpPaymentMethodVH
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable

class ModelAddTopUpMethodButtonItem(
    val fragment: BaseFragment,
    data: ElmeLinPayMethodObj,
    val itemMode: MutableLiveData<ItemMode>,
    val listener: View.OnClickListener
) :
    BaseModelElmeLinItem<ElmeLinPayMethodObj, ActionPanelBinding2>(data),
    IDraggable {
    override val type: Int get() {
        // The view type is the ordinal of the model's typeEnum, so the third declared constant
        // gives 2.
        return model.typeEnum.ordinal
    }

    override val isDraggable: Boolean get() {
        return true
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ActionPanelBinding2 {
        return ActionPanelBinding2.inflate(inflater, parent, false)
    }

    override fun getViewHolder(viewBinding: ActionPanelBinding2): AddTopUpPaymentMethodVH {
        return AddTopUpPaymentMethodVH(fragment, viewBinding, itemMode, listener)
    }

    /**
     * Update values on viewHolder
     */
    override fun bindView(holder: BindingViewHolder<ActionPanelBinding2>, payloads: List<Any>) {
        // The base bind runs first, and the cast relies on getViewHolder having built an
        // AddTopUpPaymentMethodVH.
        super.bindView(holder, payloads)
        (holder as AddTopUpPaymentMethodVH).bind(model)
    }

}
