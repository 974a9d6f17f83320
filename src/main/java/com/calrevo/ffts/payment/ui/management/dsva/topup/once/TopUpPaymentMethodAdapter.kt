/*
 * Declares the two choices for paying a top-up: a saved payment method or another method.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.once

enum class TopUpMethod {
    SavedPaymentMethod, PayWithOtherMethod
}
