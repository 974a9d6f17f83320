/*
 * Supplies, through a static factory field, a navigation direction for the home fragment action
 * that carries no arguments.
 */
package app.actions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

object HomeActions {
    @JvmField
    val factory = HomeActionFactory

    object HomeActionFactory {

        fun homeAction(): NavDirections = ActionOnlyNavDirections(R.id.action_to_homeFragment)
    }
}
