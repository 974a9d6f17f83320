package com.calrevo.ffts.ui.main.landing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.calrevo.ffts.model.local.drawer.DrawerMenuItem
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

/**
 * Directions from the landing screen. Those built with ActionOnlyNavDirections carry no arguments;
 * the two that carry one use the private classes below.
 */
object LandingNavigation {

    val actions = LandingActions()

    fun actionToIntroduction(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_introduction)

    class LandingActions {
        fun toAccountHome(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_account_home)
        fun toBookingPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_booking_page)
        fun toPaymentPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_payment_page)
        fun toTagPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_tag_page)
        fun toHelpPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_help_page)
        fun toSearchPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_search_page)
        // The menu item travels in the argument bundle under the key "drawerMenuObj", so the
        // destination must read that exact key.
        fun toHomeSubMenu(drawerMenuObj: DrawerMenuItem): NavDirections = LandingToHomeSubMenuNavigation(drawerMenuObj)
        fun toProfilePage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_profile_page)
        fun toVehicleList(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentLanding_to_vehicleListFragment)
        fun toAppStore(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentLanding_to_playStore)
        fun toNotifications(): NavDirections = ActionOnlyNavDirections(R.id.action_fragmentLanding_to_notifications)
        // The policy type travels under the key "policyType", so the destination must read that
        // exact key.
        fun toPolicyPage(policyType: PolicyTnCType): NavDirections = LandingToPolicyNavigation(policyType)
        fun toSurveyPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_survey_page)
        fun toRegisterPage(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_register_page)
        fun tollTagActivate(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_toll_tag_activate)
        fun checkVehicleStatus(): NavDirections = ActionOnlyNavDirections(R.id.action_landing_to_check_vehicle_status)
    }

    private class LandingToPolicyNavigation(private val policyType: PolicyTnCType) : NavDirections {
        override val actionId: Int = R.id.action_fragmentLanding_to_policyFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on the declared class, not the value. Parcelable is tried
                // first. A Java enum is Serializable, so it takes the second branch. A type that
                // is neither throws each time arguments is read.
                if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putParcelable("policyType", this.policyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
                    result.putSerializable("policyType", this.policyType as Serializable)
                } else {
                    throw UnsupportedOperationException(PolicyTnCType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equal when the policy type is equal, so two directions to the same policy compare equal
         * and share a hash code.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandingToPolicyNavigation) return false
            return policyType == other.policyType
        }

        override fun hashCode(): Int = policyType.hashCode()
        override fun toString(): String = "ActionFragmentLandingToPolicyFragment(policyType=$policyType)"
    }

    private class LandingToHomeSubMenuNavigation(private val drawerMenuObj: DrawerMenuItem) : NavDirections {
        override val actionId: Int = R.id.action_landing_to_home_sub_menu
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same order as the policy arguments: Parcelable is tried before Serializable, and
                // anything else throws when arguments is read.
                if (Parcelable::class.java.isAssignableFrom(DrawerMenuItem::class.java)) {
                    result.putParcelable("drawerMenuObj", this.drawerMenuObj as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DrawerMenuItem::class.java)) {
                    result.putSerializable("drawerMenuObj", this.drawerMenuObj as Serializable)
                } else {
                    throw UnsupportedOperationException(DrawerMenuItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality and hashCode both depend only on drawerMenuObj.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LandingToHomeSubMenuNavigation) return false
            if (drawerMenuObj != other.drawerMenuObj) return false
            return true
        }

        override fun hashCode(): Int = drawerMenuObj.hashCode()
        override fun toString(): String = "ActionFragmentLandingToHomeSubMenuNavigation(drawerMenuObj=$drawerMenuObj)"
    }
}
