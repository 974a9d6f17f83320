package com.calrevo.ffts.ui.approval.designated

import M.a_2
import M.m_2

abstract class ApprovalUiConfig {

    companion object {
        /**
         * Each access builds a new value instead of caching one.
         */
        val rejectConfig: m_2 get() = a_2(2131362061)
        val approveConfig: m_2 get() = a_2(2131361869)
    }
}
