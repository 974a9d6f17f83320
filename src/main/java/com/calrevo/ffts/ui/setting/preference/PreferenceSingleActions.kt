/*
 * Returns one argument-free direction from the preference screen to the app permission setting
 * destination.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PreferenceSingleActions {
  companion object {
    fun getAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_app_permissionsetting)
  }
}
