package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class FilterSelectChargedToFragmentDirections {
    companion object {
        /**
         * Fixed action id: back to the transaction filter once the choice is made.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361877)
    }
}
