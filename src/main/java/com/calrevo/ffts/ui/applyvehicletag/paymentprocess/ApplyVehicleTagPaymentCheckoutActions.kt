/*
 * Holds the fixed, argument-free navigation actions for leaving the vehicle tag checkout screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/**
 * The private constructor keeps the class from being instantiated, so callers use only the
 * companion functions, and each call builds a new directions object.
 */
abstract class ApplyVehicleTagPaymentCheckoutActions private constructor() {

    companion object {

        fun firstAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_applyVehicleTagCheckoutFragment_to_paymentCredentialDialogFragment)

        fun secondAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cancelApplyVehicleTagCheckoutFragment)

        fun thirdAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_applyVehicleTagCheckoutFragment_to_applyVehicleTagPaymentQRCodeFragment)
    }
}
