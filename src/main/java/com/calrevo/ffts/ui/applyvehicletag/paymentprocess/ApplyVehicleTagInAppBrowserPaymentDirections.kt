package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import M.a_2
import M.m_2

import com.calrevo.ffts.R

/**
 * Navigation directions for ApplyVehicleTagInAppBrowserPayment fragment
 */
abstract class ApplyVehicleTagInAppBrowserPaymentDirections private constructor() {
    companion object {
        /**
         * Built from the action id alone; no arguments are attached.
         */
        fun actionToPaymentSuccess(): m_2 = a_2(R.id.action_applyVehicleTagInAppBrowserPayment_to_applyVehicleTagPaymentSuccess)

        fun actionToPaymentFailure(): m_2 = a_2(R.id.action_applyVehicleTagInAppBrowserPayment_to_applyVehicleTagPaymentFailure)
    }
}
