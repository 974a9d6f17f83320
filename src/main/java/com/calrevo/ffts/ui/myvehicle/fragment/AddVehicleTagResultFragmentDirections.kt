package com.calrevo.ffts.ui.myvehicle.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The actions out of the add-vehicle result: back to my vehicles, after success or to try again. */
abstract class AddVehicleTagResultFragmentDirections private constructor() {
    companion object {
        fun actionSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_addVehicleTagResultFragment_success)

        fun actionRetry(): NavDirections = ActionOnlyNavDirections(R.id.action_addVehicleTagResultFragment_retry)
    }
}
