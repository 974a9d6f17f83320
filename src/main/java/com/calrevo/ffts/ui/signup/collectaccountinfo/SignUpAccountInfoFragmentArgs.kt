/*
 * Reads the account info screen's required SignUpInfo back out of its navigation Bundle.
 * fromBundle checks for the "SignUpInfo" key, then that SignUpInfo can be bundled, and then that
 * the stored value is non-null. It throws IllegalArgumentException or
 * UnsupportedOperationException instead of returning a partial result.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

data class SignUpAccountInfoFragmentArgs(
    val SignUpInfo: SignUpInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpAccountInfoFragmentArgs {
            // Without this loader, unpacking a Parcelable SignUpInfo could fail to find the class.
            bundle.setClassLoader(SignUpAccountInfoFragmentArgs::class.java.classLoader)
            // A missing key is rejected because there is no default to fall back on.
            if (!bundle.containsKey("SignUpInfo")) {
                throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) && !Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
                throw UnsupportedOperationException(SignUpInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The nullable cast separates a key stored with a null value, handled below, from
                // a missing key, handled above.
                val SignUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
                return if (SignUpInfo != null) {
                    SignUpAccountInfoFragmentArgs(SignUpInfo)
                } else {
                    throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
                }
            }
        }
    }
}
