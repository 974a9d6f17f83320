/*
 * Wraps one fixed action id in an ActionOnlyNavDirections, giving callers an argument-free
 * NavDirections to pass to NavController.navigate.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DSVAEnterDirections private constructor() {
  public companion object {
    public fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_auto_pay_d_s_v_a_enter_to_fragment_d_s_v_a_account_success)
  }
}
