/*
 * Provides two argument-free actions from the group screen, one to the vehicle list and one to
 * group detail. Each call returns a new ActionOnlyNavDirections that carries only the action id.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class VehicleGroupFragmentDirections private constructor() {
    companion object {
        fun actionToVehicleGroupList(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_myVehicleGroupFragment_to_myVehicleList)
        }

        fun actionToVehicleGroupDetail(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_myVehicleGroupFragment_to_vehicleGroupDetailFragment)
        }
    }
}
