/*
 * Supplies the navigation action that opens the preference screen as directions that carry no
 * arguments, only the action id.
 */
package com.calrevo.ffts.ui.setting.preference

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PreferenceDirections {

    companion object {
        fun openPreferenceAction(): NavDirections =
            ActionOnlyNavDirections(R.id.open_preference_action)
    }
}
