/*
 * Supplies two argument-free directions. Each wraps a navigation action id in
 * ActionOnlyNavDirections, so no Bundle data travels with them.
 */
package com.calrevo.ffts.ui.pairing.designated

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class DesignatedPairingNavDirections {
  companion object Factory {
    public fun actionToDesignatedPairingSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_designated_pairing_settings_fragment)

    fun driverCheckInHistory(): NavDirections = ActionOnlyNavDirections(R.id.action_to_driver_check_in_history)
  }
}
