package com.calrevo.ffts.ui.payment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The payment flow's actions that a payment callback link leads to. */
class PaymentDirections private constructor() {
    companion object {
        fun actionToPaymentResult(): NavDirections = ActionOnlyNavDirections(R.id.action_to_payment_result)
    }
}
