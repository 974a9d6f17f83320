/*
 * Builds the navigation directions that lead away from the my-vehicle screen. Actions without data
 * are wrapped in ActionOnlyNavDirections. The two actions that carry data use private data classes
 * whose arguments getter fills a fresh Bundle on every read. Callers get every direction from the
 * companion factories and never see the private classes, so the Bundle keys written here must
 * match the argument names the destination screens read back.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.myvehicle.VehicleAssociatePendingList
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import java.io.Serializable

/**
 * Has no abstract members and no state; it only holds the private direction types and the
 * companion factories.
 */
abstract class VehicleGroupJsonMapper {
    /**
     * As a data class, two directions holding equal groups compare equal.
     */
    private data class ActionMyVehicleFragmentToEditVehicleGroupFragment(
        private val vehicleGroup: VehicleGroup
    ): NavDirections {
        override val actionId = R.id.action_myVehicleFragment_to_editVehicleGroupFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class, not on the instance. The first match wins,
                // so a type that is both Parcelable and Serializable is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(VehicleGroup::class.java)) {
                    putParcelable("vehicleGroup", vehicleGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VehicleGroup::class.java)) {
                    putSerializable("vehicleGroup", vehicleGroup as Serializable)
                } else {
                    // Reached only when VehicleGroup implements neither interface, and it throws
                    // when arguments is read, not when the direction is created.
                    throw UnsupportedOperationException(
                        VehicleGroup::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

            }
    }

    private data class ActionMyVehicleFragmentToAddVehicleTagResultFragment(
        private val result: String,
        private val vehicleData: VehicleAssociatePendingList,
        private val strError: String?
    ): NavDirections {
        override val actionId = R.id.action_myVehicleFragment_to_addVehicleTagResultFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // result always goes in under its key, ahead of the pending-list payload.
                putString("result", result)
                // Same runtime type check as the edit-group direction, applied here to the pending
                // list.
                if (Parcelable::class.java.isAssignableFrom(VehicleAssociatePendingList::class.java)) {
                    putParcelable("vehicleData", vehicleData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(VehicleAssociatePendingList::class.java)) {
                    putSerializable("vehicleData", vehicleData as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        VehicleAssociatePendingList::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // strError may be null; putString then stores the key with a null value, so the
                // key is still present for the destination.
                putString("strError", strError)
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections supplies an empty Bundle, so these destinations receive no
         * arguments.
         */
        fun backDirection(): NavDirections = ActionOnlyNavDirections(R.id.action_myVehicleFragment_to_dashboard)

        fun filterDirection(): NavDirections = ActionOnlyNavDirections(R.id.action_myVehicleFragment_to_myVehicleFilterFragment)

        fun actionToVehicleGroupList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_vehicle_group_list)

        fun actionToVehicleTagError(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_vehicle_tag_error)

        fun actionMyVehicleFragmentToEditVehicleGroupFragment(
            vehicleGroup: VehicleGroup
        ): NavDirections = ActionMyVehicleFragmentToEditVehicleGroupFragment(vehicleGroup)

        fun actionToVehicleTagList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_vehicle_tag_list)

        fun actionToVehicleDetail(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_vehicle_detail)

        /**
         * result and strError are both strings, so swapping them at a call site still compiles;
         * named arguments keep them apart.
         */
        fun actionMyVehicleFragmentToAddVehicleTagResultFragment(
            result: String,
            vehicleData: VehicleAssociatePendingList,
            strError: String?
        ): NavDirections = ActionMyVehicleFragmentToAddVehicleTagResultFragment(result,vehicleData, strError)
    }
}
