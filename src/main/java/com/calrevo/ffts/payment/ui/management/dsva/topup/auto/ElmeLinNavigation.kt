package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import M.a_2
import M.m_2

import com.calrevo.ffts.R

abstract class ElmeLinNavigation {
    companion object Companion {
        /**
         * Takes no arguments; the action id is the only input.
         */
        fun actionToElmeLin(): m_2 =
            a_2(R.id.action_auto_topup)
    }
}
