/*
 * Recovers SignUpInfo for the verification step from the Bundle that GovConfirmFragmentDirections
 * fills under "SignUpInfo". A missing key and a null value both raise IllegalArgumentException, so
 * the fragment never runs without its data.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class GovACVerificationFragmentArgs(
  val signUpInfo: SignUpInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GovACVerificationFragmentArgs {
      bundle.setClassLoader(GovACVerificationFragmentArgs::class.java.classLoader)
      // Declared nullable so the null check below can run; once both checks pass, the value is
      // smart-cast to non-null for the constructor.
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        // The test uses the declared SignUpInfo class rather than the runtime value, so its
        // outcome depends on the type alone.
        if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
          __signUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
        } else {
          throw UnsupportedOperationException(SignUpInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__signUpInfo == null) {
          throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
      }
      return GovACVerificationFragmentArgs(__signUpInfo)
    }
  }
}
