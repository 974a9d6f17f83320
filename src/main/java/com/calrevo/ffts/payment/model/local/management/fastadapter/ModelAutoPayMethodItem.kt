/*
 * Abstract FastAdapter item base for auto-pay rows. It limits the model to AutoPayMethodObj
 * subtypes and makes each subclass define its view type.
 */
package com.calrevo.ffts.payment.model.local.management.fastadapter

import androidx.viewbinding.ViewBinding
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayMethodObj
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

abstract class ModelAutoPayMethodItem<model : AutoPayMethodObj, Binding : ViewBinding>(data: model) :
    ModelAbstractBindingItem<AutoPayMethodObj, Binding>(data) {

    abstract override val type: Int
}
