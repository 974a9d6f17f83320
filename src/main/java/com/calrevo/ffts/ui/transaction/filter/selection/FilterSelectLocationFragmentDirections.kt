package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class FilterSelectLocationFragmentDirections {
    companion object {
        /**
         * Fixed action id: back to the transaction filter once the choice is made.
         */
        fun actionDone(): NavDirections = ActionOnlyNavDirections(2131361878)
    }
}
