/*
 * Builds the navigation action from the confirmation screen to verification, carrying the
 * SignUpInfo along. toVerificationFragment is the only entry point. It returns a private
 * NavDirections whose actionId names the graph action and whose arguments Bundle holds the info
 * under the key "SignUpInfo", the same key SignUpVerificationFragmentArgs.fromBundle requires.
 */
package com.calrevo.ffts.ui.signup.finishsignup

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import java.io.Serializable

abstract class ConfirmInfoFragmentDirections {
    /**
     * Holds only a reference to the info; nothing is serialised until arguments is read.
     */
    private class ActionConfirmInfoFragmentToVerificationFragment(private val signUpInfo: SignUpInfo) : NavDirections {
        override val actionId: Int = R.id.toVerificationFragment

        // Arguments bundle for the navigation action
        override val arguments: Bundle get() {
            // A fresh Bundle is built on each read. The runtime class is tested with Parcelable
            // taking priority over Serializable, and a type that is neither throws.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(signUpInfo.javaClass)) {
                result.putParcelable("SignUpInfo", this.signUpInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(signUpInfo.javaClass)) {
                result.putSerializable("SignUpInfo", this.signUpInfo as Serializable)
            } else {
                throw UnsupportedOperationException("${signUpInfo.javaClass.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

        /**
         * Hash and equality compare only signUpInfo, so two actions carrying equal info are
         * interchangeable.
         */
        override fun hashCode(): Int {
            var result = signUpInfo.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionConfirmInfoFragmentToVerificationFragment) return false

            if (signUpInfo != other.signUpInfo) return false

            return true
        }

        override fun toString(): String {
            return "ActionConfirmInfoFragmentToVerificationFragment(SignUpInfo=$signUpInfo)"
        }
    }

    companion object {
        fun toVerificationFragment(SignUpInfo: SignUpInfo): NavDirections =
            ActionConfirmInfoFragmentToVerificationFragment(SignUpInfo)
    }
}
