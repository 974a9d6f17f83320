/*
 * Holds the only navigation action from the vehicle tag navigation screen, which takes no
 * arguments and leads to the vehicle tag home screen.
 */
package com.calrevo.ffts.ui.applyvehicletag.fileuploadprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ApplyVehicleTagNavigationDirections private constructor() {
    companion object {
        fun actionToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ApplyVehicletagnavigationFragment_to_applyVehicleTagHomeFragment)
    }
}
