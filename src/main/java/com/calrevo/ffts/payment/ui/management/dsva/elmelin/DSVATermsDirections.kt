/*
 * Builds the NavDirections used by the terms screen: one argument-free action, two account-info
 * routes and a policy route. Both account-info routes carry an isFromDashboard flag but use
 * different action ids. The policy route carries a PolicyTnCType. Each route with arguments is a
 * private data class whose arguments getter builds a new Bundle on every read. DSVATermsFragment
 * uses createAccountInfo after the user agrees, createAccountInfoNoBackstack when opened from the
 * dashboard, and createPolicy when a policy link is tapped.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType
import java.io.Serializable

abstract class DSVATermsDirections private constructor() {
  public companion object {
    /**
     * The flag is required here, with no default, so every caller must state whether the user came
     * from the dashboard.
     */
    public fun createAccountInfo(isFromDashboard: Boolean): NavDirections =
        ActionFragmentAutoPayDSVATermsFragmentDSVAAccountInfo(isFromDashboard)

    public fun createPolicy(policyType: PolicyTnCType): NavDirections =
        ActionFragmentAutoPayDSVATermsToPolicyFragment(policyType)

    public fun createAccountInfoNoBackstack(isFromDashboard: Boolean): NavDirections =
        ActionFragmentAutoPayDSVATermsFragmentDSVAAccountInfoNoBackstack(isFromDashboard)

    public fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_terms_fragment_to_platform_number_verification_fragment)
  }

  private data class ActionFragmentAutoPayDSVATermsFragmentDSVAAccountInfo(
    public val isFromDashboard: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_d_s_v_a_terms_fragment_to_fragment_d_s_v_a_account_info

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDashboard", this.isFromDashboard)
        return result
      }
  }

  /**
   * Carries the same Bundle as the plain account-info route; only the action id differs. Any
   * difference in back stack behaviour comes from how that action is defined in the graph.
   */
  private data class ActionFragmentAutoPayDSVATermsFragmentDSVAAccountInfoNoBackstack(
    public val isFromDashboard: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_d_s_v_a_terms_fragment_to_fragment_d_s_v_a_account_info_no_backstack

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDashboard", this.isFromDashboard)
        return result
      }
  }

  private data class ActionFragmentAutoPayDSVATermsToPolicyFragment(
    public val policyType: PolicyTnCType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_d_s_v_a_terms_fragment_to_fragment_policy_smooth

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These checks test the class, not the value. Parcelable is tried first, then
        // Serializable. If PolicyTnCType is neither, reading arguments throws instead of
        // navigating without the policy type. Kotlin enums pass the Serializable check because
        // java.lang.Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putParcelable("policyType", this.policyType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PolicyTnCType::class.java)) {
          result.putSerializable("policyType", this.policyType as Serializable)
        } else {
          throw UnsupportedOperationException(PolicyTnCType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
