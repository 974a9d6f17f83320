package com.calrevo.ffts.payment.model.local.management.fastadapter

import Y.a_2
import com.calrevo.ffts.payment.model.local.management.topup.AutoPayMethodObj
import u8.c_2

/**
 * The adapter model type is fixed to AutoPayMethodObj, and subclasses supply getType().
 */
abstract class ModelAutoPayMethodItem<model : AutoPayMethodObj, Binding : a_2>(data: model) :
    c_2<AutoPayMethodObj, Binding>(data) {

    abstract override fun getType(): Int
}
