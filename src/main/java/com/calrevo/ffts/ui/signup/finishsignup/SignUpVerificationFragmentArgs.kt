/*
 * Unpacks the SignUpInfo that the confirmation screen's action puts in the Bundle, for use on the
 * verification screen. The key checked is "SignUpInfo", matching what
 * ConfirmInfoFragmentDirections writes, and the value is required. A missing key or a null value
 * throws IllegalArgumentException, and a type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException.
 */
package com.calrevo.ffts.ui.signup.finishsignup

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

class SignUpVerificationFragmentArgs(
    val signUpInfo: SignUpInfo
) : NavArgs {

    /**
     * Only signUpInfo takes part in hashing and equality, which keeps the two consistent with each
     * other.
     */
    override fun hashCode(): Int {
        var result = signUpInfo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignUpVerificationFragmentArgs) return false

        if (signUpInfo != other.signUpInfo) return false

        return true
    }

    override fun toString(): String {
        return "SignUpVerificationFragmentArgs(SignUpInfo=$signUpInfo)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpVerificationFragmentArgs {
            // Setting the class loader first lets the Bundle recreate SignUpInfo, an app class,
            // when the value is read.
            bundle.classLoader = SignUpVerificationFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("SignUpInfo")) {
                throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
            }
            val signUpInfo: SignUpInfo?
            if (Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) || Serializable::class.java.isAssignableFrom(
                    SignUpInfo::class.java
                )
            ) {
                signUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
            } else {
                throw UnsupportedOperationException("${SignUpInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable read is checked so the constructor always receives a non-null
            // SignUpInfo.
            if (signUpInfo == null) {
                throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
            }
            return SignUpVerificationFragmentArgs(signUpInfo)
        }
    }
}
