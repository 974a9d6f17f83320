/*
 * Collects the sub-menu's navigation actions as static factories, each returning a NavDirections
 * for the caller's nav controller. All but actionToPolicy wrap one fixed action id with no
 * arguments. actionToPolicy also carries the chosen policy type. The class holds no state and
 * cannot be instantiated.
 */
package com.calrevo.ffts.ui.main.accounthome.fragment.submenu

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R
import com.veldevex.core.model.constant.PolicyTnCType

/**
 * The sub-menu's navigation actions, one for each entry it opens. The destinations of later parts
 * join the account-home graph as they land; until then navigating to one is refused as unknown.
 */
public class HomeSubMenuFragmentDirections private constructor() {
  /**
   * The factories sit in the companion so callers write HomeSubMenuFragmentDirections.actionToX()
   * with no instance; the private constructor leaves no other way to build one.
   */
  public companion object {
    public fun actionToApplyVehicleTag(): NavDirections = ActionOnlyNavDirections(R.id.actionToApplyVehicleTag)

    public fun actionToAutoPaySetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToAutoPaySetup)

    public fun actionToDashboard(): NavDirections = ActionOnlyNavDirections(R.id.actionToDashboard)

    public fun actionToDsvaManagement(): NavDirections = ActionOnlyNavDirections(R.id.actionToDsvaManagement)

    public fun actionToDsvaTerms(): NavDirections = ActionOnlyNavDirections(R.id.actionToDsvaTerms)

    public fun actionToHomeMenuLogout(): NavDirections = ActionOnlyNavDirections(R.id.actionToHomeMenuLogout)

    /**
     * Like the named actions, each numbered Menu action is only its action id and has no
     * arguments.
     */
    public fun actionToMenu1004(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu1004)

    public fun actionToMenu1005(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu1005)

    public fun actionToMenu3002(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu3002)

    public fun actionToLumpSumToll(): NavDirections = ActionOnlyNavDirections(R.id.actionToLumpSumToll)

    public fun actionToMenu3004(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu3004)

    public fun actionToMenu4003(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu4003)

    public fun actionToMenu4004(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu4004)

    public fun actionToMenu5001(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu5001)

    public fun actionToMenu5002(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu5002)

    public fun actionToMenu7001(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu7001)

    public fun actionToMenu7002(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu7002)

    public fun actionToMenu7003(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu7003)

    public fun actionToMenu7004(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu7004)

    public fun actionToMenu9001(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu9001)

    public fun actionToMenu9002(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu9002)

    public fun actionToMenu9003(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu9003)

    public fun actionToMenu9008(): NavDirections = ActionOnlyNavDirections(R.id.actionToMenu9008)

    public fun actionToMyVehicle(): NavDirections = ActionOnlyNavDirections(R.id.actionToMyVehicle)

    public fun actionToPreference(): NavDirections = ActionOnlyNavDirections(R.id.actionToPreference)

    public fun actionToTransaction(): NavDirections = ActionOnlyNavDirections(R.id.actionToTransaction)

    /** The policy page of [policyType], under the argument "policyType". */
    public fun actionToPolicy(policyType: PolicyTnCType): NavDirections = object : NavDirections {
      // This is an anonymous NavDirections rather than an ActionOnlyNavDirections because it is
      // the one action here that carries an argument.
      override val actionId: Int = R.id.actionToPolicy
      // The enum is stored as a Serializable under "policyType", so the destination must read that
      // same key as a Serializable. For example, actionToPolicy(PolicyTnCType.FAQ) yields a bundle
      // holding FAQ under "policyType". The bundle is built once, when the object is created.
      override val arguments: Bundle = Bundle().apply { putSerializable("policyType", policyType) }
    }
  }
}
