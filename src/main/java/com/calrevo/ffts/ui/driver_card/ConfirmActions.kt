/*
 * Builds the argument-free NavDirections that the vehicle class filter screen navigates with after
 * its confirm button saves the selection.
 */
package com.calrevo.ffts.ui.driver_card

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ConfirmActions {
    companion object {
        fun primaryAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_filterVehicleClassFragment_to_driverCardSettingsFragment)
    }
}
