/*
 * Supplies the navigation directions used from the notifications screens: each companion function
 * wraps a fixed action ID in an ActionOnlyNavDirections, which carries no arguments.
 */
package com.calrevo.ffts.ui.setting.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class NotificationsFragmentDirections {
    companion object {
        fun toPushEdit(): NavDirections {
            return ActionOnlyNavDirections(2131361980)
        }

        fun afterMissingContactConfirm(): NavDirections {
            return ActionOnlyNavDirections(2131361981)
        }
    }
}
