/*
 * Builds the navigation directions for leaving the apply-vehicle-tag screen: a plain action to the
 * result screen, and an action to the policy screen that carries a PolicyTnCType argument. Callers
 * use only the companion functions. The policy action packs its value into a fresh Bundle under
 * the key "policyType" each time its arguments are read.
 */
package com.calrevo.ffts.ui.applyvehicletag

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

abstract class ApplyVehicleTagFragmentDirections {
    companion object Companion {
        fun actionToNextFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_ApplyVehicleTagFragment_to_ApplyVehicleTagResultFragment)

        fun actionToPolicyFragment(policyType: PolicyTnCType): NavDirections =
            ActionToPolicyFragment(policyType)
    }

    private class ActionToPolicyFragment(private val policyType: PolicyTnCType) : NavDirections {
        override val actionId: Int = R.id.action_ApplyVehicleTagFragment_to_PolicyFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // The branch is chosen by PolicyTnCType's class, not by the value, and Parcelable is
            // tried before Serializable. An enum is Serializable, so it lands in the second
            // branch. If neither applies, nothing fails at construction; the exception is thrown
            // only when arguments is read during navigation.
            if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                result.putParcelable("policyType", this.policyType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                result.putSerializable("policyType", this.policyType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PolicyTnCType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

        /**
         * Equality and hashCode depend only on policyType, so two directions built with the same
         * type compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToPolicyFragment) return false
            if (policyType != other.policyType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = policyType.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFragmentApplyVttTermsTagFragmentToPolicyFragment(policyType=$policyType)"
        }
    }
}
