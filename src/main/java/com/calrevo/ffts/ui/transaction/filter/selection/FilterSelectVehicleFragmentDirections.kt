package com.calrevo.ffts.ui.transaction.filter.selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderV {
    companion object {
        /**
         * Fixed action id, the highest of the four holders' consecutive ids.
         */
        fun action(): NavDirections = ActionOnlyNavDirections(2131361880)
    }
}
