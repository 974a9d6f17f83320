/*
 * Provides argument-free actions from the vehicle screen. Each call returns a new
 * ActionOnlyNavDirections that holds only an action id and passes an empty argument bundle.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class VehicleStatusFragmentDirections private constructor() {
    companion object {
        fun actionToVehicleStatus(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_myVehicleFragment_to_vehicleStatusFragment)
        }

        /** Back to my vehicles with the chosen groups applied. */
        fun actionImport(): NavDirections = ActionOnlyNavDirections(R.id.action_import)
    }
}
