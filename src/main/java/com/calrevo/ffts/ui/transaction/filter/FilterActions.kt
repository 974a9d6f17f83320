package com.calrevo.ffts.ui.transaction.filter

import M.a_2
import M.m_2

// Navigation directions; the numbers are action ids.
abstract class FilterActions {
    companion object {
        fun getFilterItem1(): m_2 = a_2(2131362216)

        fun getFilterItem2(): m_2 = a_2(2131362217)

        fun getFilterItem3(): m_2 = a_2(2131362218)

        fun getFilterItem4(): m_2 = a_2(2131362219)

        /**
         * Item 5 uses 2131362011, outside the 2131362216–2131362220 run the others use.
         */
        fun getFilterItem5(): m_2 = a_2(2131362011)

        fun getFilterItem6(): m_2 = a_2(2131362220)
    }
}
