package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class FilterSelectVehicleFragmentDirections {
    companion object {
        /**
         * Fixed action id: back to the filter that opened this choice (the transaction or the driver-card filter).
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361880)
    }
}
