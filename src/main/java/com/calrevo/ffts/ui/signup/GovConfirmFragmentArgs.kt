/*
 * Gives the confirm step the SignUpInfo that GovACPersonalInfoFragmentDirections stored under
 * "SignUpInfo". The key must be present and its value non-null, and SignUpInfo must be Parcelable
 * or Serializable; otherwise fromBundle throws.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class GovConfirmFragmentArgs(
  val signUpInfo: SignUpInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GovConfirmFragmentArgs {
      bundle.setClassLoader(GovConfirmFragmentArgs::class.java.classLoader)
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        // The test is on the declared class, so a SignUpInfo type with neither interface fails
        // every call, even when a value is present.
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
        // The key has no default value, so a missing entry is always an error.
        throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
      }
      return GovConfirmFragmentArgs(__signUpInfo)
    }
  }
}
