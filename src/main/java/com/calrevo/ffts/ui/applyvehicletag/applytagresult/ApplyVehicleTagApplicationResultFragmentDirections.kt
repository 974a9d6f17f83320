package com.calrevo.ffts.ui.applyvehicletag.applytagresult

import M.a_2
import M.m_2
import com.calrevo.ffts.R

abstract class ApplyVehicleTagApplicationResultFragmentDirections {
    companion object Companion {
        /**
         * This action takes no arguments, so no bundle entries are passed.
         */
        fun actionToNextFragment(): m_2 = a_2(R.id.action_ApplyVehicleTagResultFragment_to_SuggestVttDemoPoster1Fragment)
    }
}
