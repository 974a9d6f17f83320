/*
 * Provides the one navigation action out of the tag result screen. It is a no-argument action to
 * the SuggestVttDemoPoster1Fragment destination, built through the companion.
 */
package com.calrevo.ffts.ui.applyvehicletag.applytagresult

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ApplyVehicleTagApplicationResultFragmentDirections {
    companion object Companion {
        fun actionToNextFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_ApplyVehicleTagResultFragment_to_SuggestVttDemoPoster1Fragment)
    }
}
