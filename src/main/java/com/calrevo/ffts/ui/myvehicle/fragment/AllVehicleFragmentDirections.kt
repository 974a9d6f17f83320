/*
 * Gives the all-vehicles page three navigation factories: two bare action ids, and one result
 * action whose arguments come from a mapper.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.myvehicle.VehicleAssociatePendingList

/** The actions out of the all-vehicles page, taken on the vehicle screen's navigation controller. */
abstract class AllVehicleFragmentDirections private constructor() {
    companion object {
        /**
         * The arguments are built by VehicleGroupJsonMapper; this only passes it the result, the
         * vehicle data and the nullable error text.
         */
        fun buildResult(result: String, vehicleData: VehicleAssociatePendingList, strError: String?): NavDirections =
            VehicleGroupJsonMapper.actionMyVehicleFragmentToAddVehicleTagResultFragment(result, vehicleData, strError)

        fun replaceTagAction(): NavDirections = ActionOnlyNavDirections(R.id.action_myVehicleFragment_to_replaceTag)

        fun rvoOutstandingAction(): NavDirections = ActionOnlyNavDirections(R.id.action_myVehicleFragment_to_rvoOutstanding)
    }
}
