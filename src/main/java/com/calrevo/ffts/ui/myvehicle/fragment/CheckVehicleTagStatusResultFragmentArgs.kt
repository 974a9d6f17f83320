/*
 * Reads the two navigation arguments of the tag status result screen from a Bundle into an
 * immutable NavArgs value. fromBundle requires both keys to be present but accepts null values for
 * them, and throws IllegalArgumentException when a key is absent.
 */
package com.calrevo.ffts.ui.myvehicle.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckVehicleTagStatusResultFragmentArgs(
        val tagStatus: String?,
        val tagApplicationDate: String?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckVehicleTagStatusResultFragmentArgs {
            // The class loader is set on the bundle before any value is read, so values are
            // unparcelled with this class's loader.
            bundle.classLoader = CheckVehicleTagStatusResultFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("tagStatus")) {
                throw IllegalArgumentException("Required argument \"tagStatus\" is missing and does not have an android:defaultValue")
            } else {
                // containsKey is true for a key mapped to null, so tagStatus can still be null
                // here.
                val tagStatus = bundle.getString("tagStatus")
                if (!bundle.containsKey("tagApplicationDate")) {
                    throw IllegalArgumentException("Required argument \"tagApplicationDate\" is missing and does not have an android:defaultValue")
                } else {
                    val tagApplicationDate = bundle.getString("tagApplicationDate")

                    return CheckVehicleTagStatusResultFragmentArgs(tagStatus, tagApplicationDate)
                }
            }
        }
    }
}
