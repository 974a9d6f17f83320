/*
 * Groups a chosen ElmeLin payment method, its payment method data and a read-only Long balance.
 */
package com.calrevo.ffts.payment.model.local.management.dsva.elmelin

import com.calrevo.ffts.payment.model.constant.auto.ElmeLinPaymentMethod
import com.calrevo.ffts.payment.model.local.management.dsva.PaymentMethodData

class DSVAAutoPaymentData (
    var elmeLinPaymentMethod : ElmeLinPaymentMethod,
    var paymentMethodList: PaymentMethodData,
    val balance: Long
)
