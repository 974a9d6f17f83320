package com.calrevo.ffts.payment.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The QR code page's way on: the payment result, once the payment is no longer pending. */
class PaymentQRCodeFragmentDirections private constructor() {
    companion object {
        fun toPaymentResult(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment_result)
    }
}
