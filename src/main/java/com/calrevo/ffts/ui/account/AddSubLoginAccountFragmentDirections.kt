/*
 * Offers one navigation action, actionAfterSave, which carries no arguments and only names its
 * destination action id.
 */
package com.calrevo.ffts.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class AddSubLoginAccountFragmentDirections private constructor() {
  public companion object {
    public fun actionAfterSave(): NavDirections = ActionOnlyNavDirections(R.id.action_to_AddSubLoginAccountFragment)
  }
}
