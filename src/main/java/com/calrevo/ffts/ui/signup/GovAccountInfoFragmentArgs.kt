/*
 * Unpacks the SignUpInfo given to the account-info step, the first step in the flow these files
 * link (account info, personal info, confirm, verification, result). fromBundle needs the
 * "SignUpInfo" key to be present and non-null and throws otherwise.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class GovAccountInfoFragmentArgs(
  val signUpInfo: SignUpInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GovAccountInfoFragmentArgs {
      // Without this loader, reading the app's SignUpInfo out of the Bundle could fail to resolve
      // the class.
      bundle.setClassLoader(GovAccountInfoFragmentArgs::class.java.classLoader)
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
          __signUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
        } else {
          throw UnsupportedOperationException(SignUpInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Covers a key that exists but maps to null; the property type does not allow null.
        if (__signUpInfo == null) {
          throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
      }
      return GovAccountInfoFragmentArgs(__signUpInfo)
    }
  }
}
