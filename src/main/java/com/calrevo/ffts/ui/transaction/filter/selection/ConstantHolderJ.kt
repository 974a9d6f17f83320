package com.calrevo.ffts.ui.transaction.filter.selection

import M.a_2
import M.m_2

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderJ {
    companion object {
        /**
         * Fixed action id, one above ConstantHolderE's and below ConstantHolderP's.
         */
        fun action(): m_2 = a_2(2131361878)
    }
}
