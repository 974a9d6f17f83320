/*
 * Builds the argument-free NavDirections for the action from the vehicle registration screen to
 * the vehicle scanner screen.
 */
package com.calrevo.ffts.ui.driver_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class VehicleActions {
    companion object {
        fun primaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_vehicleRegistrationFragment_to_vehicleScannerFragment)
    }
}
