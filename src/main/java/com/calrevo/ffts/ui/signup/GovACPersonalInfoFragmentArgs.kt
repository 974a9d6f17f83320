/*
 * Rebuilds the SignUpInfo handed to the personal-info step from its navigation Bundle, reading the
 * "SignUpInfo" key that GovAccountInfoFragmentDirections writes. It throws rather than return
 * partial arguments when the entry is missing or null, or when SignUpInfo is neither Parcelable
 * nor Serializable.
 */
package com.calrevo.ffts.ui.signup

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable
import androidx.navigation.NavArgs

data class GovACPersonalInfoFragmentArgs(
  val signUpInfo: SignUpInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GovACPersonalInfoFragmentArgs {
      // Giving the Bundle this class's loader lets it unmarshal the app's own SignUpInfo class,
      // not only framework types.
      bundle.setClassLoader(GovACPersonalInfoFragmentArgs::class.java.classLoader)
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
          // A value of another type stored under this key fails this cast with ClassCastException.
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
      return GovACPersonalInfoFragmentArgs(__signUpInfo)
    }
  }
}
