package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The virtual account profile's way on: its settings button. */
abstract class PreferenceSingleVirtualDirections {
    companion object {
        fun actionToChangeSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionToChangeSettings)
    }
}
