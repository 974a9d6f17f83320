package com.calrevo.ffts.ui.main.accounthome.fragment.submenu

import M.a_2
import M.m_2
import android.os.Bundle
import android.os.Parcelable
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * Factories for the home sub-menu's navigation actions. The entries below pass only a resource id;
 * the two parameterised ones return private classes that also supply an argument Bundle.
 */
abstract class SubMenuActions {
    companion object {
        // Navigation Actions
        fun toFragmentChangeAlias(): m_2 = a_2(R.id.toFragmentChangeAlias)
        fun toFragmentSubMenuCreditCard(): m_2 = a_2(R.id.toFragmentSubMenuCreditCard)
        fun toPagePointsFamilySearch(): m_2 = a_2(R.id.toPagePointsFamilySearch)
        fun toFragmentAddLoyaltyCard(): m_2 = a_2(R.id.toFragmentAddLoyaltyCard)
        fun toQrPointsEarn(): m_2 = a_2(R.id.toQrPointsEarn)
        fun toRedeemCategoryList(): m_2 = a_2(R.id.toRedeemCategoryList)
        fun toMyRedeemList(): m_2 = a_2(R.id.toMyRedeemList)
        fun toRedeemCollectedPoints(): m_2 = a_2(R.id.toRedeemCollectedPoints)
        fun toFragmentOct(): m_2 = a_2(R.id.toFragmentOct)
        fun toFragmentMcie(): m_2 = a_2(R.id.toFragmentMcie)
        fun toFragmentPaymentMethodManagement(): m_2 = a_2(R.id.toFragmentPaymentMethodManagement)
        fun toFragmentUpdateCommunicationPreference(): m_2 = a_2(R.id.toFragmentUpdateCommunicationPreference)
        fun toFragmentPaymentProfile(): m_2 = a_2(R.id.toFragmentPaymentProfile)
        fun toFragmentVehicleAdd(): m_2 = a_2(R.id.toFragmentVehicleAdd)
        fun toVehicleDetail(): m_2 = a_2(R.id.toVehicleDetail)
        fun toFragmentReplenishNow(): m_2 = a_2(R.id.toFragmentReplenishNow)
        fun toFragmentReplenishHistory(): m_2 = a_2(R.id.toFragmentReplenishHistory)
        fun toFragmentSettings(): m_2 = a_2(R.id.toFragmentSettings)
        fun toFragmentRate(): m_2 = a_2(R.id.toFragmentRate)
        fun toFragmentSubMenuSendFeedback(): m_2 = a_2(R.id.toFragmentSubMenuSendFeedback)
        fun toFragmentHelpCentre(): m_2 = a_2(R.id.toFragmentHelpCentre)
        fun toFragmentFaq(): m_2 = a_2(R.id.toFragmentFaq)
        fun actionNavMyAccountHomeToFragmentHkRealTimeTraffic(): m_2 = a_2(R.id.actionNavMyAccountHomeToFragmentHkRealTimeTraffic)
        fun toSettingsFontSize(): m_2 = a_2(R.id.toSettingsFontSize)

        // Navigation Actions with parameters
        fun createPolicyAction(
            policyType: PolicyTnCType
        ): m_2 = ActionFragmentHomeSubMenuToFragmentPolicy(policyType)

        /**
         * isPopBackStack defaults to true, so callers that omit it put true under the
         * "isPopBackStack" key.
         */
        fun createPaymentManagementAction(
            isPopBackStack: Boolean = true
        ): m_2 = ActionFragmentHomeSubMenuToPaymentManagementNavigation(isPopBackStack)
    }

    // Private nested classes for parameterized navigation
    private class ActionFragmentHomeSubMenuToFragmentPolicy(
        private val policyType: PolicyTnCType
    ) : m_2 {
        private val actionId = R.id.actionFragmentHomeSubMenuToFragmentPolicy

        /**
         * The destination must read the argument under the same "policyType" key written here.
         */
        override fun c(): Bundle {
            val result = Bundle()
            // The type check runs each time the Bundle is built. An unsupported type therefore
            // fails when navigating, not when the action is created.
            when {
                // Parcelable is tested first, so a type that implements both is stored with
                // putParcelable. Enums implement Serializable, so they take the second branch.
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

        override fun d(): Int = actionId

        /**
         * Equality and hash use only policyType, since the action id is the same for every
         * instance. Two actions with the same policy type compare equal.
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
    ) : m_2 {
        private val actionId = R.id.actionFragmentHomeSubMenuToPaymentManagementNavigation

        override fun c(): Bundle {
            val result = Bundle()
            result.putBoolean("isPopBackStack", isPopBackStack)
            return result
        }

        override fun d(): Int = actionId

        /**
         * As above, only the argument decides equality; the action id is fixed for this class.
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
