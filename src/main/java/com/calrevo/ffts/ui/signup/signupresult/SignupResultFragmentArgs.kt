/*
 * Turns the fragment's argument Bundle into a typed holder of its required SignUpInfo. fromBundle
 * either returns a complete object or throws; it never substitutes a default.
 */
package com.calrevo.ffts.ui.signup.signupresult

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

data class SignupResultFragmentArgs(
  val SignUpInfo: SignUpInfo
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignupResultFragmentArgs {
      // Set before reading so a Parcelable value can be rebuilt with this app's classes.
      bundle.classLoader = SignupResultFragmentArgs::class.java.classLoader
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        // Only Parcelable or Serializable types can be read back with get, and any other type
        // raises UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
          __signUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
        } else {
          throw UnsupportedOperationException(SignUpInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key.
        if (__signUpInfo == null) {
          throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
      }
      return SignupResultFragmentArgs(__signUpInfo)
    }
  }
}
