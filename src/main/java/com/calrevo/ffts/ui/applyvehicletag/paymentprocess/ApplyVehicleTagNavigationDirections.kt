/*
 * Creates argument-free navigation actions from the apply-vehicle-tag navigation graph to its
 * first, second and third step screens; each call returns a new ActionOnlyNavDirections wrapping
 * only an action id.
 */
package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

public abstract class ApplyVehicleTagNavigationDirections private constructor() {
    public companion object {
        public fun actionToStepOne(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepOne)

        public fun actionToStepTwo(): NavDirections = ActionOnlyNavDirections(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepTwo)

        public fun actionToStepThree(): NavDirections =
                ActionOnlyNavDirections(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepThree)
    }
}
