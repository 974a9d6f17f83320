/*
 * Supplies argument-free directions from the preference screen to five destinations: virtual
 * registration, vehicle disconnection, account management, permission management and login
 * trouble. Each call builds a new ActionOnlyNavDirections around a fixed action id, so it carries
 * no state and no arguments.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PreferenceNavActions {
  companion object {
    fun toRegVirtualAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_fragment_reg_virtual)

    fun toDisconnectVehicleAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_disconnect_vehicle)

    fun toManageAccountAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_manage_account)

    fun toManagePermissionAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_manage_permission)

    fun toLoginTroubleAction(): NavDirections = ActionOnlyNavDirections(R.id.action_fragment_preference_to_loginTroubleFragment)
  }
}
