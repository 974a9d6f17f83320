/*
 * Exposes a fixed payment success URL through a getter that builds the same string on each call.
 */
package com.calrevo.ffts.payment.model.constant

object PaymentConstant {
    val paymentSuccessURL: String
        get() = "https://www.hketoll.gov.hk/app/payment"
}
