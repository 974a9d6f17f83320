/*
 * Builds argument-free NavDirections for two actions that start at the driver card screen. Each
 * call returns a new ActionOnlyNavDirections that wraps a single action id, ready to pass to
 * navigate.
 */
package com.calrevo.ffts.ui.driver_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class DriverCardActions {
    companion object {
        fun primaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_driverCardFragment_to_settingsFragment2)

        fun secondaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_driverCardFragment_to_driverCardEditFragment)
    }
}
