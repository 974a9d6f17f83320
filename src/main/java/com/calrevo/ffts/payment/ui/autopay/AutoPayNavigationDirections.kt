/*
 * Exposes one argument-free NavDirections that wraps a single action ID, for callers to pass to a
 * NavController.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPayNavigationDirections private constructor() {
  companion object {
    fun toAutoPayNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_add_auto_pay_method_to_auto_pay_navigation)
  }
}
