package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderP {
    companion object {
        /**
         * Fixed action id, one above ConstantHolderJ's and below ConstantHolderV's.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361879)
    }
}
