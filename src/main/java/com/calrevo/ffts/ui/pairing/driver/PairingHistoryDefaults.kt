package com.calrevo.ffts.ui.pairing.driver

import com.calrevo.ffts.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class PairingHistoryDefaults {
    companion object {
        /**
         * NavDirections to the pairing history destination, with no arguments.
         */
        fun getOptions(): NavDirections =
            ActionOnlyNavDirections(R.id.pairingHistoryFragment)
    }
}
