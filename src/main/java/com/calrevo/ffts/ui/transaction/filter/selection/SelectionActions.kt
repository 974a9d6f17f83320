package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Navigation directions; the number is an action id.
abstract class SelectionActions {
    companion object {
        /**
         * Takes no arguments, so only the fixed action id is used.
         */
        fun getSelectionAction(): NavDirections = ActionOnlyNavDirections(2131361881)
    }
}
