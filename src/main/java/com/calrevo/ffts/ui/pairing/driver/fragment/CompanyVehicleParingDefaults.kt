package com.calrevo.ffts.ui.pairing.driver.fragment

import com.calrevo.ffts.R

import nav.ActionDirections
import nav.Directions

abstract class CompanyVehicleParingDefaults {
    companion object {
        /**
         * Directions to the company vehicle pairing destination, with no arguments.
         */
        fun getOptions(): Directions = ActionDirections(R.id.companyVehicleParingFragment)
    }
}
