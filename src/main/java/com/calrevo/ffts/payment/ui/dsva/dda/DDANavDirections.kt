package com.calrevo.ffts.payment.ui.dsva.dda

import M.m_2
import com.calrevo.ffts.R

/**
 * Each function takes no parameters and passes one R.id action value.
 */
abstract class DDANavDirections {

    companion object {
        fun toAddPaymentMethod(): m_2 = M.a_2(R.id.action_utToAddPaymentMethod)

        fun toAccountHome(): m_2 = M.a_2(R.id.action_toAccountHome)
    }
}
