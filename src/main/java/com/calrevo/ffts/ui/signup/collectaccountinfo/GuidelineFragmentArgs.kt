/*
 * Rebuilds the guideline screen's arguments from a Bundle whose "SignUpInfo" entry holds a
 * SignUpInfo. fromBundle checks three things in order: the key is present, the type can be
 * bundled, and the value is non-null.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

data class GuidelineFragmentArgs(
    val SignUpInfo: SignUpInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GuidelineFragmentArgs {
            // The class loader is set before get so the Bundle can resolve the app's SignUpInfo
            // class when it unpacks the value.
            bundle.setClassLoader(GuidelineFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("SignUpInfo")) {
                throw IllegalArgumentException("Required argument \"SignUpInfo\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(SignUpInfo::class.java) && !Serializable::class.java.isAssignableFrom(SignUpInfo::class.java)) {
                throw UnsupportedOperationException(SignUpInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // Casting to the nullable type lets a stored null through to the check below. A
                // value of another type fails here with ClassCastException.
                val SignUpInfo = bundle.get("SignUpInfo") as SignUpInfo?
                return if (SignUpInfo != null) {
                    GuidelineFragmentArgs(SignUpInfo)
                } else {
                    throw IllegalArgumentException("Argument \"SignUpInfo\" is marked as non-null but was passed a null value.")
                }
            }
        }
    }
}
