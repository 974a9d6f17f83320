package com.calrevo.ffts.ui.pairing.driver.fragment

import com.calrevo.ffts.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class CompanyVehicleParingDefaults {
    companion object {
        /**
         * NavDirections to the company vehicle pairing destination, with no arguments.
         */
        fun getOptions(): NavDirections = ActionOnlyNavDirections(R.id.companyVehicleParingFragment)
    }
}
