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

    }

}
