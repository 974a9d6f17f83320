/*
 * Wraps the action_only navigation id in an argument-free NavDirections through a companion
 * factory; the private constructor blocks outside instantiation.
 */
package com.calrevo.ffts.ui.setting.closure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

class ActionOnlyDirections private constructor() {
  public companion object {
    public fun toAction(): NavDirections = ActionOnlyNavDirections(R.id.action_only)
  }
}
