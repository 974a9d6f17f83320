package com.calrevo.ffts.payment.model.local.management.dsva.fastadapter

import androidx.viewbinding.ViewBinding
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

/**
 * Each subclass must supply its own view type through type.
 */
abstract class BaseModelElmeLinItem<model : ElmeLinPayMethodObj, Binding : ViewBinding>(data: model) :
    ModelAbstractBindingItem<ElmeLinPayMethodObj, Binding>(data) {

    abstract override val type: Int
}
