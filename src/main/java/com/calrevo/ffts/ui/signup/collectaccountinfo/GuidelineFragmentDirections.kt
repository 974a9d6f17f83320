/*
 * Defines the three navigation actions out of the guideline screen. Two actions carry a SignUpInfo
 * under "SignUpInfo", one to the account info screen and one to the gov account info screen. The
 * third carries a PolicyTnCType under "policyType" to the policy screen. Each action is a private
 * data class returned by a companion factory, and its arguments getter builds a new Bundle on
 * every read. Because they are data classes, two actions of the same kind with equal arguments
 * compare equal.
 */
package com.calrevo.ffts.ui.signup.collectaccountinfo

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.signup.SignUpInfo
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

abstract class GuidelineFragmentDirections private constructor() {

    private data class ActionGuidelineFragmentToAccountInfoFragment(
        private val SignUpInfo: SignUpInfo
    ) : NavDirections {
        /**
         * The navigation graph resolves this id to the destination, and the arguments below are
         * attached to it.
         */
        override val actionId: Int = R.id.action_guidelineFragment_to_signUp_account_info_fragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, so a value that is both Parcelable and Serializable
                // goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putParcelable("SignUpInfo", this.SignUpInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putSerializable("SignUpInfo", this.SignUpInfo as Serializable)
                } else {
                    // This is raised lazily, only when arguments is read.
                    throw UnsupportedOperationException(this.SignUpInfo.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * The packing matches the account info action exactly. Only actionId differs, so the receiver
     * must read the same "SignUpInfo" key.
     */
    private data class ActionGuidelineFragmentToGovAccountInfoFragment(
        private val SignUpInfo: SignUpInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_guidelineFragment_to_govAccountInfoFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putParcelable("SignUpInfo", this.SignUpInfo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(this.SignUpInfo.javaClass)) {
                    result.putSerializable("SignUpInfo", this.SignUpInfo as Serializable)
                } else {
                    throw UnsupportedOperationException(this.SignUpInfo.javaClass.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Unlike the two actions above, this one stores its value under the key "policyType".
     */
    private data class ActionGuidelineFragmentToPolicyFragment(
        private val policyType: PolicyTnCType
    ) : NavDirections {
        override val actionId: Int = R.id.action_guidelineFragment_to_policyFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here the check uses the declared PolicyTnCType class, not the value's runtime
                // class. As a result every value takes the same branch, and if neither interface
                // applies, every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putParcelable("policyType", this.policyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putSerializable("policyType", this.policyType as Serializable)
                } else {
                    throw UnsupportedOperationException(PolicyTnCType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        /**
         * The SignUpInfo is held as given, and it is packed into a Bundle only when arguments is
         * read.
         */
        fun actionToAccountInfoFragment(signUpInfo: SignUpInfo): NavDirections = ActionGuidelineFragmentToAccountInfoFragment(signUpInfo)

        /**
         * This takes the same argument as actionToAccountInfoFragment but leads to a different
         * destination.
         */
        fun actionToGovAccountInfoFragment(signUpInfo: SignUpInfo): NavDirections = ActionGuidelineFragmentToGovAccountInfoFragment(signUpInfo)

        /**
         * Use this action to show a policy or terms screen for the given PolicyTnCType.
         */
        fun actionToPolicyFragment(policyType: PolicyTnCType): NavDirections = ActionGuidelineFragmentToPolicyFragment(policyType)
    }
}
