/*
 * Rebuilds the tag-result screen's arguments from a navigation Bundle. fromBundle checks the keys
 * in order: result, then vehicleData, then strError. It throws IllegalArgumentException at the
 * first key that is missing or that holds a null where a value is required. strError may hold
 * null, but its key must still be present. The data class then carries the three values, and two
 * instances with equal values are equal.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.myvehicle.VehicleAssociatePendingList
import java.io.Serializable

data class AddVehicleTagResultFragmentArgs(
    val result: String,
    val vehicleData: VehicleAssociatePendingList,
    val strError: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddVehicleTagResultFragmentArgs {
            // The loader is set before any read so that the custom vehicleData object can be
            // unmarshalled with this class's loader.
            bundle.classLoader = AddVehicleTagResultFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("result")) {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }
            val result = bundle.getString("result")
                ?: throw IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("vehicleData")) {
                throw IllegalArgumentException("Required argument \"vehicleData\" is missing and does not have an android:defaultValue")
            }
            val vehicleData: VehicleAssociatePendingList?
            if (!Parcelable::class.java
                    .isAssignableFrom(VehicleAssociatePendingList::class.java)
                && !Serializable::class.java
                    .isAssignableFrom(VehicleAssociatePendingList::class.java)
            ) {
                throw UnsupportedOperationException(
                    (VehicleAssociatePendingList::class.java
                        .name) +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Casting to the nullable type turns a key that maps to null into null, which is
            // rejected below; a stored value of another type throws ClassCastException.
            vehicleData = bundle["vehicleData"] as VehicleAssociatePendingList?
            if (vehicleData == null) {
                throw IllegalArgumentException("Argument \"vehicleData\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("strError")) {
                throw IllegalArgumentException("Required argument \"strError\" is missing and does not have an android:defaultValue")
            }
            // The key is known to exist here, so a null result means a stored null, which is
            // accepted as is.
            val strError = bundle.getString("strError")
            return AddVehicleTagResultFragmentArgs(result, vehicleData, strError)
        }
    }
}
