/*
 * Rebuilds one required argument from a navigation Bundle: the ForgetUserNameData that
 * RequestUsernameFragmentDirections writes under the key forgetUserNameData. fromBundle throws
 * rather than return args without that value. equals, hashCode and toString depend only on that
 * one field, so two args holding equal data count as the same.
 */
package com.calrevo.ffts.ui.login

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.user.ForgetUserNameData
import java.io.Serializable
import androidx.navigation.NavArgs

class ForgetUsernameOtpFragmentArgs(
  public val forgetUserNameData: ForgetUserNameData,
) : NavArgs {
  override fun hashCode(): Int {
    val result = forgetUserNameData.hashCode()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ForgetUsernameOtpFragmentArgs) return false
    if (forgetUserNameData != other.forgetUserNameData) return false
    return true
  }

  override fun toString(): String = "ForgetUsernameOtpFragmentArgs(" +
      "forgetUserNameData=" + forgetUserNameData +
      ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ForgetUsernameOtpFragmentArgs {
      // Sets the class loader before reading so the Bundle can unmarshal ForgetUserNameData, an
      // app class, when it arrives as a Parcelable.
      bundle.setClassLoader(ForgetUsernameOtpFragmentArgs::class.java.classLoader)
      val __forgetUserNameData : ForgetUserNameData?
      if (bundle.containsKey("forgetUserNameData")) {
        // The type check runs only when the key is present; a missing key skips it and falls
        // through to the IllegalArgumentException below.
        if (Parcelable::class.java.isAssignableFrom(ForgetUserNameData::class.java) ||
            Serializable::class.java.isAssignableFrom(ForgetUserNameData::class.java)) {
          __forgetUserNameData = bundle.get("forgetUserNameData") as ForgetUserNameData?
        } else {
          throw UnsupportedOperationException(ForgetUserNameData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructed args always hold non-null data.
        if (__forgetUserNameData == null) {
          throw IllegalArgumentException("Argument \"forgetUserNameData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"forgetUserNameData\" is missing and does not have an android:defaultValue")
      }
      return ForgetUsernameOtpFragmentArgs(__forgetUserNameData)
    }
  }
}
