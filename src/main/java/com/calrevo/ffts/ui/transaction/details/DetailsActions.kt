package com.calrevo.ffts.ui.transaction.details

import M.a_2
import M.m_2

// Navigation directions; the numbers are action ids.
abstract class DetailsActions {
    companion object {
        /**
         * The id is fixed and nothing else is passed, so every call targets the same action.
         */
        fun getDetailsAction(): m_2 = a_2(2131362010)
    }
}
