package com.calrevo.ffts.ui.transaction.filter.selection

import M.a_2
import M.m_2

/**
 * Navigation directions holding a single action id.
 */
abstract class ConstantHolderV {
    companion object {
        /**
         * Fixed action id, the highest of the four holders' consecutive ids.
         */
        fun action(): m_2 = a_2(2131361880)
    }
}
