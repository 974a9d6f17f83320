package com.calrevo.ffts.ui.setting.preference

import M.a_2
import M.m_2
import com.calrevo.ffts.R

abstract class PreferenceDirections {

    companion object {
        /**
         * Builds a new action object on each call, aimed at R.id.open_preference_action.
         */
        fun openPreferenceAction(): m_2 =
            a_2(R.id.open_preference_action)
    }
}
