/*
 * Wraps one argument-free action ID in ActionOnlyNavDirections. AutoPaySetupResultAppliedFragment
 * navigates with it when its done button is pressed.
 */
package com.calrevo.ffts.payment.ui.autopay

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class AutoPaySimpleDirections private constructor() {
  companion object {
    fun toNavAction(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_auto_pay_selection_to_fragment_auto_pay_simple_result)
  }
}
