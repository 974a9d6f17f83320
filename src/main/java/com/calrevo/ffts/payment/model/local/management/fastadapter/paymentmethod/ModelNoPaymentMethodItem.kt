/*
 * Wraps a SavedPaymentMethodObj as a FastAdapter list item. The item inflates CardItemBinding into
 * a view holder that has no bind logic of its own.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter.paymentmethod

import android.view.LayoutInflater
import android.view.ViewGroup
import com.calrevo.ffts.payment.model.local.management.fastadapter.ModelSavedPayMethodItem
import com.calrevo.ffts.payment.model.local.management.paymentmethod.SavedPaymentMethodObj
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.drag.IDraggable
import app.binding.CardItemBinding

class ModelNoPaymentMethodItem(data: SavedPaymentMethodObj) :
    ModelSavedPayMethodItem<CardItemBinding>(data), IDraggable {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        CardItemBinding.inflate(inflater, parent, false)

    override fun getViewHolder(viewBinding: CardItemBinding) = NoPaymentMethodVH(viewBinding)

    /**
     * The view type is the ordinal of the model's itemViewType, so reordering that enum changes
     * these ids.
     */
    override val type: Int get() = model.itemViewType.ordinal

    /**
     * Returning false keeps this row out of drag-and-drop reordering.
     */
    override val isDraggable get() = false

    class NoPaymentMethodVH(binding: CardItemBinding) : BindingViewHolder<CardItemBinding>(binding)
}
