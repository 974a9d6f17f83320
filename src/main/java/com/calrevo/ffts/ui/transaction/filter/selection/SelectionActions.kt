package com.calrevo.ffts.ui.transaction.filter.selection

import M.a_2
import M.m_2

// Navigation directions; the number is an action id.
abstract class SelectionActions {
    companion object {
        /**
         * Takes no arguments, so only the fixed action id is used.
         */
        fun getSelectionAction(): m_2 = a_2(2131361881)
    }
}
