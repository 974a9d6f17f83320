/*
 * Builds the navigation actions that lead away from the auto-pay terms screen. Most helpers wrap a
 * single action resource ID in ActionOnlyNavDirections, so they carry no arguments. actionToPolicy
 * instead returns a private PolicyTnCAction, which also carries a PolicyTnCType and packs it into
 * a Bundle under the key "policyType" each time its arguments are read. The private constructor
 * leaves the companion functions as the only way to get these directions.
 */
package com.calrevo.ffts.ui.payment

import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

@Suppress( "ClassName", "SpellCheckingInspection")
class AutoPayTncDirections private constructor() {
    companion object {
        fun actionToCreditCardSetup(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.actionToCreditCardSetup)
        fun actionToBankTransferSetup(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.actionToBankTransferSetup)
        fun actionQuitToPaymentManagement(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.actionQuitToPaymentManagement)
        fun actionQuitToDefault(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.actionQuitToDefault)
        fun actionToTermsPage(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_fragment_AutoPayTNC_to_fragment_TermsPolicyWeb)

        fun actionToPrivacyPage(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_fragment_AutoPayTNC_to_fragment_PrivacyPolicyWeb)

        fun actionToRefundPage(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_fragment_AutoPayTNC_to_fragment_RefundPolicyWeb)

        fun actionToSupportPage(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_fragment_AutoPayTNC_to_fragment_SupportPolicyFragment)

        /**
         * This is the only action here that takes an argument. Nothing checks the policy type at
         * this point; the Parcelable or Serializable check runs only when the arguments property
         * is read.
         */
        fun actionToPolicy(
                policyType: PolicyTnCType
        ):
                androidx.navigation.NavDirections = PolicyTnCAction(
                policyType)
    }

    private class PolicyTnCAction(
        private val policyType: PolicyTnCType
    ) : androidx.navigation.NavDirections {
        override val actionId: Int = R.id.action_fragment_AutoPayTNC_to_policyTnC

        /**
         * A new Bundle is built on every read of this getter, so callers never share one instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried first, then Serializable, which any enum class satisfies
                // through java.lang.Enum. If the type is neither, every read of arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putParcelable("policyType", this.policyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putSerializable("policyType", this.policyType  as Serializable)
                } else {
                    throw UnsupportedOperationException(PolicyTnCType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality and hashCode depend on policyType alone, because actionId is the same for every
         * instance; two actions for the same policy type are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PolicyTnCAction) return false
            if (policyType != other.policyType) return false
            return true
        }

        override fun hashCode(): Int {
            return policyType.hashCode()
        }

        override fun toString(): String {
            return "FragmentAutoPayTNCToFragmentPolicyFragment(policyType=$policyType)"
        }
    }
}
