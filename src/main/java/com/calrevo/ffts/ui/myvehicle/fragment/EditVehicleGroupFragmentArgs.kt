/*
 * Reads the single required VehicleGroup argument of the group edit screen from a Bundle. A
 * missing key or a null value throws IllegalArgumentException. If VehicleGroup is neither
 * Parcelable nor Serializable, UnsupportedOperationException is thrown before the stored value is
 * read.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import java.io.Serializable

data class EditVehicleGroupFragmentArgs(val vehicleGroup: VehicleGroup) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditVehicleGroupFragmentArgs {
            bundle.classLoader = EditVehicleGroupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("vehicleGroup")) {
                throw IllegalArgumentException("Required argument \"vehicleGroup\" is missing and does not have an android:defaultValue")
            }
            val vehicleGroup: VehicleGroup?
            if (!Parcelable::class.java
                    .isAssignableFrom(VehicleGroup::class.java)
                && !Serializable::class.java
                    .isAssignableFrom(VehicleGroup::class.java)
            ) {
                throw UnsupportedOperationException(
                    (VehicleGroup::class.java
                        .name) +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type would throw ClassCastException here, not
            // IllegalArgumentException.
            vehicleGroup = bundle["vehicleGroup"] as VehicleGroup?
            if (vehicleGroup == null) {
                throw IllegalArgumentException("Argument \"vehicleGroup\" is marked as non-null but was passed a null value.")
            }
            return EditVehicleGroupFragmentArgs(vehicleGroup)
        }
    }
}
