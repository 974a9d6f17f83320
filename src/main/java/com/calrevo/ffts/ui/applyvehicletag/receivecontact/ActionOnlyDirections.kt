/*
 * Supplies a navigation action that carries only the action_default id and no arguments.
 */
package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ActionOnlyDirections {
  companion object {
    fun actionDefault(): NavDirections = ActionOnlyNavDirections(R.id.action_default)}
}
