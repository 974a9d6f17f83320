/*
 * Builds NavDirections for three actions that take no arguments. Each one wraps a fixed R.id
 * action id in an ActionOnlyNavDirections, so a caller can pass the result straight to
 * NavController.navigate.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DSVAAccountDirections private constructor() {
  public companion object {
    /**
     * The action id must be an action reachable from the current destination in the navigation
     * graph, or navigate throws at run time.
     */
    public fun firstAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_account_success_to_fragment_d_s_v_a_auto_top_up_auto_top_up_type)

    public fun secondAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_d_s_v_a_account_success_to_fragment_d_s_v_a_auto_top_up_payment_type)

    /** From the auto top-up's amounts to the card's payment page in the in-app browser. */
    public fun actionToAutoPaymentSetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToElmeLinInAppBrowser)
  }
}
