package com.calrevo.ffts.payment.model.local.management.dsva.fastadapter

import Y.a_2
import com.calrevo.ffts.payment.model.local.management.dsva.elmelin.ElmeLinPayMethodObj
import u8.c_2

/**
 * Each subclass must supply its own view type through getType().
 */
abstract class BaseModelElmeLinItem<model : ElmeLinPayMethodObj, Binding : a_2>(data: model) :
    c_2<ElmeLinPayMethodObj, Binding>(data) {

    abstract override fun getType(): Int
}
