package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import M.a_2
import M.m_2

import com.calrevo.ffts.R

abstract class ApplyVehicleTagPaymentErrorDirections private constructor() {
    companion object {
        /**
         * Both actions carry only an action id, with no arguments.
         */
        fun actionToRetry(): m_2 = a_2(R.id.action_applyVehicleTagPaymentError_to_applyVehicleTagPaymentMethods)

        fun actionToHome(): m_2 = a_2(R.id.action_applyVehicleTagPaymentError_to_home)
    }
}
