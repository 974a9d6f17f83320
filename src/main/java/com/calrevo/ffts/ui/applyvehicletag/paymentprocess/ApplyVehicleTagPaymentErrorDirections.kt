/*
 * Creates the two argument-free actions offered from the payment error screen: one back to the
 * payment methods screen to retry, and one to the home destination.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class ApplyVehicleTagPaymentErrorDirections private constructor() {
    companion object {
        fun actionToRetry(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagPaymentError_to_applyVehicleTagPaymentMethods)

        fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagPaymentError_to_home)
    }
}
