package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderJ {
    companion object {
        /**
         * Fixed action id, one above ConstantHolderE's and below ConstantHolderP's.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361878)
    }
}
