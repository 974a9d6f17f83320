/*
 * Turns the bundle handed to the verification screen back into a typed owner name and contact
 * method. fromBundle is the way in: it requires both string keys to be present and non-null, and
 * otherwise throws IllegalArgumentException.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The owner name is private, so outside code can read only contactMethod, though the data class's
 * equals and hashCode still use both fields.
 */
data class VerificationFragmentArgs(private val registerVehicleOwnerName: String,
    val contactMethod: String) : NavArgs {
  override fun toString(): String =
      "ApplyVehicleTagVerificationFragmentArgs(RegisterVehicleOwnerName=${registerVehicleOwnerName}, ContactMethod=${contactMethod})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VerificationFragmentArgs {
      // Sets the class loader before any read, so the bundle unparcels with this class's loader.
      bundle.classLoader = VerificationFragmentArgs::class.java.classLoader
      val __registerVehicleOwnerName : String?
      if (bundle.containsKey("RegisterVehicleOwnerName")) {
        __registerVehicleOwnerName = bundle.getString("RegisterVehicleOwnerName")
        // A key that is present but holds null is rejected, not treated as missing.
        if (__registerVehicleOwnerName == null) {
          throw IllegalArgumentException("Argument \"RegisterVehicleOwnerName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"RegisterVehicleOwnerName\" is missing and does not have an android:defaultValue")
      }
      val __contactMethod : String?
      if (bundle.containsKey("ContactMethod")) {
        __contactMethod = bundle.getString("ContactMethod")
        if (__contactMethod == null) {
          throw IllegalArgumentException("Argument \"ContactMethod\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ContactMethod\" is missing and does not have an android:defaultValue")
      }
      return VerificationFragmentArgs(__registerVehicleOwnerName, __contactMethod)
    }
  }
}
