package com.calrevo.ffts.ui.transaction.filter.selection

import M.a_2
import M.m_2

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderE {
    companion object {
        /**
         * Fixed action id; ConstantHolderJ, P and V use the following ids.
         */
        fun action(): m_2 = a_2(2131361877)
    }
}
