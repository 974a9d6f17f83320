/*
 * Supplies the navigation directions that the account home submenu uses to reach other
 * destinations. Most entries wrap a bare action id in ActionOnlyNavDirections, which carries no
 * arguments. The two factory methods return private NavDirections implementations that put one
 * value into the argument Bundle under a fixed key, "policyType" or "isPopBackStack". The
 * receiving destination must read that same key. Callers only see the NavDirections interface.
 * Equality is value-based, so two directions built from equal arguments compare equal.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.submenu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * The class is abstract and has no instance members, so it only holds the companion's factories.
 */
abstract class SubMenuActions {
    companion object {
        // Navigation Actions
        fun toFragmentChangeAlias(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentChangeAlias)
        /**
         * Each of these returns a new ActionOnlyNavDirections holding only an action id, so the
         * target gets an empty argument Bundle. The id must name an action reachable from the
         * current destination, or NavController rejects the navigation.
         */
        fun toFragmentSubMenuCreditCard(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentSubMenuCreditCard)
        fun toPagePointsFamilySearch(): NavDirections = ActionOnlyNavDirections(R.id.toPagePointsFamilySearch)
        fun toFragmentAddLoyaltyCard(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentAddLoyaltyCard)
        fun toQrPointsEarn(): NavDirections = ActionOnlyNavDirections(R.id.toQrPointsEarn)
        fun toRedeemCategoryList(): NavDirections = ActionOnlyNavDirections(R.id.toRedeemCategoryList)
        fun toMyRedeemList(): NavDirections = ActionOnlyNavDirections(R.id.toMyRedeemList)
        fun toRedeemCollectedPoints(): NavDirections = ActionOnlyNavDirections(R.id.toRedeemCollectedPoints)
        fun toFragmentOct(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentOct)
        fun toFragmentMcie(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentMcie)
        fun toFragmentPaymentMethodManagement(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentPaymentMethodManagement)
        fun toFragmentUpdateCommunicationPreference(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentUpdateCommunicationPreference)
        fun toFragmentPaymentProfile(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentPaymentProfile)
        fun toFragmentVehicleAdd(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentVehicleAdd)
        fun toVehicleDetail(): NavDirections = ActionOnlyNavDirections(R.id.toVehicleDetail)
        fun toFragmentReplenishNow(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentReplenishNow)
        fun toFragmentReplenishHistory(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentReplenishHistory)
        fun toFragmentSettings(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentSettings)
        fun toFragmentRate(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentRate)
        fun toFragmentSubMenuSendFeedback(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentSubMenuSendFeedback)
        fun toFragmentHelpCentre(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentHelpCentre)
        fun toFragmentFaq(): NavDirections = ActionOnlyNavDirections(R.id.toFragmentFaq)
        fun actionNavMyAccountHomeToFragmentHkRealTimeTraffic(): NavDirections = ActionOnlyNavDirections(R.id.actionNavMyAccountHomeToFragmentHkRealTimeTraffic)
        fun toSettingsFontSize(): NavDirections = ActionOnlyNavDirections(R.id.toSettingsFontSize)

        // Navigation Actions with parameters
        fun createPolicyAction(
            policyType: PolicyTnCType
        ): NavDirections = ActionFragmentHomeSubMenuToFragmentPolicy(policyType)

        /**
         * isPopBackStack defaults to true, so a call with no argument puts true into the Bundle.
         * Callers must pass false explicitly to send false.
         */
        fun createPaymentManagementAction(
            isPopBackStack: Boolean = true
        ): NavDirections = ActionFragmentHomeSubMenuToPaymentManagementNavigation(isPopBackStack)
    }

    // Private nested classes for parameterized navigation
    private class ActionFragmentHomeSubMenuToFragmentPolicy(
        private val policyType: PolicyTnCType
    ) : NavDirections {
        /**
         * This is the action id NavController resolves. The policy value travels only through
         * arguments.
         */
        override val actionId = R.id.actionFragmentHomeSubMenuToFragmentPolicy

        /**
         * The getter builds a new Bundle on every access instead of caching one.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            when {
                // The checks test the declared class PolicyTnCType, not the runtime value, so
                // every call takes the same branch. Parcelable is tried first, so a type
                // implementing both interfaces is stored with putParcelable. An enum implements
                // Serializable and falls into the second branch. The exception is thrown only when
                // the type is neither Parcelable nor Serializable.
                Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java) ->
                    result.putParcelable("policyType", policyType as Parcelable)

                Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java) ->
                    result.putSerializable("policyType", policyType as Serializable)

                else ->
                    throw UnsupportedOperationException(
                        PolicyTnCType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            return result
        }

        /**
         * Equality depends only on policyType, which keeps it consistent with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFragmentHomeSubMenuToFragmentPolicy) return false
            return policyType == other.policyType
        }

        override fun hashCode(): Int = policyType.hashCode()

        override fun toString(): String =
            "ActionFragmentHomeSubMenuToFragmentPolicy(policyType=$policyType)"
    }

    private class ActionFragmentHomeSubMenuToPaymentManagementNavigation(
        private val isPopBackStack: Boolean
    ) : NavDirections {
        override val actionId = R.id.actionFragmentHomeSubMenuToPaymentManagementNavigation

        /**
         * A fresh Bundle is built per access and always contains the boolean under
         * "isPopBackStack".
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isPopBackStack", isPopBackStack)
            return result
        }

        /**
         * Two instances are equal exactly when their isPopBackStack flags match, which matches
         * hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionFragmentHomeSubMenuToPaymentManagementNavigation) return false
            return isPopBackStack == other.isPopBackStack
        }

        override fun hashCode(): Int = isPopBackStack.hashCode()

        override fun toString(): String =
            "ActionFragmentHomeSubMenuToPaymentManagementNavigation(" +
                    "isPopBackStack=$isPopBackStack)"
    }
}
