/*
 * Builds the navigation action that opens the toll list screen, putting the billing number into
 * the argument bundle under the action's id.
 */
package com.calrevo.ffts.ui.specialbilling

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class SpecialBillingTollListFragmentDirections private constructor() {
  private data class ActionSpecialBillingFragmentToSpecialBillingTollListFragment(
    public val billingNo: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_specialBillingFragment_to_specialBillingTollListFragment

    public override val arguments: Bundle
      get() {
        // Each access builds a fresh bundle from the stored billing number.
        val result = Bundle()
        result.putString("billingNo", this.billingNo)
        return result
      }
  }

  public companion object {
    /**
     * The only way to create this action, since the data class is private.
     */
    public fun actionToTollList(billingNo: String): NavDirections =
        ActionSpecialBillingFragmentToSpecialBillingTollListFragment(billingNo)
  }
}
