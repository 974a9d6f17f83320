/*
 * Provides the two argument-free navigation actions out of the QR code payment screen: one leads
 * toward the result screen and the other cancels.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ApplyVehicleTagPaymentQRCodeActions private constructor() {

    companion object {

        fun primaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_applyVehicleTagCheckoutFragment_to_applyVehicleTagResultFragment)

        fun secondaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_cancelApplyVehicleTagPaymentQRCodeFragment)
    }
}
