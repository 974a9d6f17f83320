package com.calrevo.ffts.ui.transaction.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Navigation directions; the numbers are action ids.
abstract class DetailsActions {
    companion object {
        /**
         * The id is fixed and nothing else is passed, so every call targets the same action.
         */
        fun getDetailsAction(): NavDirections = ActionOnlyNavDirections(2131362010)
    }
}
