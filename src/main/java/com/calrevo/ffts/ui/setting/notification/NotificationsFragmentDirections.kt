package com.calrevo.ffts.ui.setting.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class NotificationStyles {
    companion object {
        /**
         * Both directions carry only a fixed action id and no arguments.
         */
        fun createPrimaryIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361980)
        }

        fun createSecondaryIcon(): NavDirections {
            return ActionOnlyNavDirections(2131361981)
        }
    }
}
