/*
 * Enumerates two top-up choices: a saved payment method or another method.
 */
package com.calrevo.ffts.payment.ui.onetime

enum class TopUpMethod {
    SavedPaymentMethod,
    PayWithOtherMethod
}
