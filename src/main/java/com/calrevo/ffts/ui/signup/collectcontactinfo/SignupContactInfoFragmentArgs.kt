/*
 * Holds the SignUpInfo argument that SignupContactInfoFragment needs and rebuilds it from the
 * fragment's argument bundle. Equality, hash and string form all delegate to the single
 * signUpInfo, so two instances are equal exactly when their SignUpInfo values are equal.
 */
package com.calrevo.ffts.ui.signup.collectcontactinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

class SignupContactInfoFragmentArgs(
  val signUpInfo: SignUpInfo
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SignupContactInfoFragmentArgs) return false
    if (signUpInfo != other.signUpInfo) return false
    return true
  }

  override fun hashCode(): Int {
    return signUpInfo.hashCode()
  }

  override fun toString(): String {
    var result = "SignupContactInfoFragmentArgs("
    result += "SignUpInfo=$signUpInfo"
    result += ")"
    return result
  }

  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SignupContactInfoFragmentArgs {
      // The class loader is set before reading, so a parcelled SignUpInfo can be unmarshalled from
      // this bundle.
      bundle.classLoader = SignupContactInfoFragmentArgs::class.java.classLoader
      val __signUpInfo : SignUpInfo?
      if (bundle.containsKey("SignUpInfo")) {
        // This tests the declared type, so the else branch throws only if SignUpInfo implements
        // neither interface. The key must be present and non-null; otherwise
        // IllegalArgumentException is thrown.
        if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) || Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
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
      return SignupContactInfoFragmentArgs(__signUpInfo)
    }
  }
}
