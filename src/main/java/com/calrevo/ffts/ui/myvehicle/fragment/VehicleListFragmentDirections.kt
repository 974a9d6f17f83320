/*
 * Provides two argument-free actions from the vehicle list screen to its A and B list screens.
 * Each call builds a new ActionOnlyNavDirections that holds just the action id.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class VehicleListFragmentDirections private constructor() {
    companion object {
        fun actionToVehicleListA(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_vehicleListFragment_to_vehicleListAFragment)
        }

        fun actionToVehicleListB(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_vehicleListFragment_to_vehicleListBFragment)
        }
    }
}
