/*
 * Abstract FastAdapter item base that holds a SavedPaymentMethodObj as its model. Subclasses
 * choose only the binding type and must define their view type.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter

import androidx.viewbinding.ViewBinding
import com.calrevo.ffts.payment.model.local.management.paymentmethod.SavedPaymentMethodObj
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

abstract class ModelSavedPayMethodItem<Binding : ViewBinding>(data: SavedPaymentMethodObj) :
    ModelAbstractBindingItem<SavedPaymentMethodObj, Binding>(data) {

    abstract override val type: Int
}
