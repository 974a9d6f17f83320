package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ApplyVehicleTagInfoFragmentDirections {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections built from the same fixed value.
         */
        fun createStyle(): NavDirections = ActionOnlyNavDirections(2131362027)
    }
}
