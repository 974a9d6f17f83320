/*
 * Builds navigation directions that carry only the action id R.id.mainFragment and no arguments.
 */
package app.ui.layout

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

sealed class LayoutConfig {
    companion object Factory {
        fun createSpec(): NavDirections {
            return ActionOnlyNavDirections(R.id.mainFragment)
        }
    }
}
