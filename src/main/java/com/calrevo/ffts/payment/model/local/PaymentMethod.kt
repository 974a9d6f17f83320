/*
 * Pairs a payment type with an integer view type; serializable, defaulting view type to zero.
 */
package com.calrevo.ffts.payment.model.local

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

import java.io.Serializable

data class PaymentMethod(var payment_type: PaymentMethodEnum, var itemViewType: Int = 0): Serializable
