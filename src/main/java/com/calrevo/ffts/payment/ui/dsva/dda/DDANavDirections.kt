/*
 * Supplies navigation directions without arguments for leaving this flow, either to add a payment
 * method or to return to account home.
 */
package com.calrevo.ffts.payment.ui.dsva.dda

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DDANavDirections {

    companion object {
        fun toAddPaymentMethod(): NavDirections = ActionOnlyNavDirections(R.id.action_utToAddPaymentMethod)

        fun toAccountHome(): NavDirections = ActionOnlyNavDirections(R.id.action_toAccountHome)
    }
}
