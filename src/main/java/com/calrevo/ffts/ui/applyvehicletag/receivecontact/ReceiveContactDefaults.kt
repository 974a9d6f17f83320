package com.calrevo.ffts.ui.applyvehicletag.receivecontact

import M.a_2
import M.m_2

abstract class ReceiveContactDefaults {
    companion object {
        /**
         * Each call returns a new a_2 built from the same fixed value.
         */
        fun createStyle(): m_2 = a_2(2131362027)
    }
}
