/*
 * Holds the single required navigation argument for the driver vehicle group screen and rebuilds
 * it from a Bundle. fromBundle first sets the bundle's class loader and checks that the key is
 * present. It then confirms that VehicleParing is Parcelable or Serializable, reads the value and
 * rejects null. A missing or null value throws IllegalArgumentException, and an unsupported type
 * throws UnsupportedOperationException.
 */
package com.calrevo.ffts.ui.pairing.designated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.paring.VehicleParing
import java.io.Serializable

data class DriverVehicleGroupFragmentArgs(

    val pairingData: VehicleParing

) :NavArgs{

    companion object Companion {
        @JvmStatic
        @Suppress("DEPRECATION")
        public fun fromBundle(bundle: Bundle) : DriverVehicleGroupFragmentArgs{
            // Set before reading so the stored VehicleParing can be rebuilt with this app's
            // classes.
            bundle.classLoader = DriverVehicleGroupFragmentArgs::class.java.classLoader
            val __pairingData :VehicleParing?
            if(bundle.containsKey("pairingData")){
                // The check is made on the class, not on the stored value, so it passes or fails
                // the same way on every call.
                if(Parcelable::class.java.isAssignableFrom(VehicleParing::class.java) || Serializable::class.java.isAssignableFrom(VehicleParing::class.java)){
                    // The untyped, deprecated get is the reason for the Suppress annotation; the
                    // nullable cast lets the null check below run.
                    __pairingData  = bundle.get("pairingData") as VehicleParing?
                }else{
                    throw UnsupportedOperationException(VehicleParing::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if(__pairingData == null){
                    throw  IllegalArgumentException("Argument \"pairingData\" is marked as non-null but was passed a null value.")
                }
            }else{
                throw IllegalArgumentException("Required argument \"pairingData\" is missing and does not have an android:defaultValue")
            }
            // Every path that reaches this line holds a non-null value, so the smart cast to
            // VehicleParing applies.
            return  DriverVehicleGroupFragmentArgs(__pairingData)
        }
    }

}
