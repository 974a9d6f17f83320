/*
 * Enumerates two payment methods, BANK and CreditCard, with no extra data.
 */
package com.calrevo.ffts.payment.model.constant.auto

enum class ElmeLinPaymentMethod {
    BANK,
    CreditCard
}
