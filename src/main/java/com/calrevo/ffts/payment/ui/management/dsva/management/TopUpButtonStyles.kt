package com.calrevo.ffts.payment.ui.management.dsva.management

import M.a_2
import M.m_2

abstract class TopUpButtonStyles {
    companion object {
        /**
         * Each get() evaluates a_2 again, so every access returns a newly built style.
         */
        val defaultButtonStyle: m_2
            get() = a_2(2131361948)

        val outlineButtonStyle: m_2
            get() = a_2(2131362109)

        val textButtonStyle: m_2
            get() = a_2(2131362110)
    }
}
