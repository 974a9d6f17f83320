package com.calrevo.ffts.payment.model.local.management.fastadapter

import Y.a_2
import com.calrevo.ffts.payment.model.local.management.paymentmethod.SavedPaymentMethodObj
import u8.c_2

/**
 * Unlike the other bases, the data type is fixed to SavedPaymentMethodObj, with no model
 * parameter.
 */
abstract class ModelSavedPayMethodItem<Binding : a_2>(data: SavedPaymentMethodObj) :
    c_2<SavedPaymentMethodObj, Binding>(data) {

    abstract override fun getType(): Int
}
