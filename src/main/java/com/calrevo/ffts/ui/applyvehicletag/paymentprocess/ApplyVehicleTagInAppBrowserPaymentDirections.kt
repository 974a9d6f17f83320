/*
 * Builds the argument-free navigation actions that lead from the in-app browser payment screen to
 * its success or failure screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

/**
 * Navigation directions for ApplyVehicleTagInAppBrowserPayment fragment
 */
abstract class ApplyVehicleTagInAppBrowserPaymentDirections private constructor() {
    /**
     * The private constructor leaves the companion as the only entry point, and each call returns
     * a new ActionOnlyNavDirections holding just the action id.
     */
    companion object {
        fun actionToPaymentSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagInAppBrowserPayment_to_applyVehicleTagPaymentSuccess)

        fun actionToPaymentFailure(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagInAppBrowserPayment_to_applyVehicleTagPaymentFailure)
    }
}
