package com.calrevo.ffts.ui.pairing.driver

import com.calrevo.ffts.R

import nav.ActionDirections
import nav.Directions

abstract class PairingHistoryDefaults {
    companion object {
        /**
         * Directions to the pairing history destination, with no arguments.
         */
        fun getOptions(): Directions =
            ActionDirections(R.id.pairingHistoryFragment)
    }
}
