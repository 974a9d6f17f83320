package com.calrevo.ffts.ui.inbox

import com.calrevo.ffts.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Gives the navigation actions that open the loading dialog and the load-error dialog.
 */
abstract class LoadStateViewTypes {

    companion object {

        fun getLoadingType(): NavDirections {
            return ActionOnlyNavDirections(R.id.loadingDialogFragment)
        }

        fun getErrorType(): NavDirections {
            return ActionOnlyNavDirections(R.id.loadStateErrorViewDialogFragment)
        }

        /** Leaves the inbox for the screen that opened it. */
        fun actionBack(): NavDirections = ActionOnlyNavDirections(R.id.action_inbox_back)

        /** The filter menu's notification settings entry. */
        fun actionNotificationInventory(): NavDirections = ActionOnlyNavDirections(R.id.action_inbox_to_notification_settings)

    }

}
