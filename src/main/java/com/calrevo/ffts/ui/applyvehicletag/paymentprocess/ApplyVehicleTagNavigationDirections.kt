package com.calrevo.ffts.ui.applyvehicletag.paymentprocess

import M.a_2
import M.m_2

import com.calrevo.ffts.R

public abstract class ApplyVehicleTagNavigationDirections private constructor() {
    /**
     * One argument-free action per step; each differs only in its action id.
     */
    public companion object {
        public fun actionToStepOne(): m_2 = a_2(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepOne)

        public fun actionToStepTwo(): m_2 = a_2(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepTwo)

        public fun actionToStepThree(): m_2 =
                a_2(R.id.action_applyVehicleTagNavigation_to_applyVehicleTagStepThree)
    }
}
