package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderE {
    companion object {
        /**
         * Fixed action id; ConstantHolderJ, P and V use the following ids.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361877)
    }
}
