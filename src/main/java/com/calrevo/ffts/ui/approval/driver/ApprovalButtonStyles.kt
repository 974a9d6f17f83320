package com.calrevo.ffts.ui.approval.driver

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ApprovalButtonStyles {
    companion object {
        /**
         * Each call builds a new ActionOnlyNavDirections for its fixed resource id.
         */
        fun getPrimaryStyle(): NavDirections = ActionOnlyNavDirections(2131361851)

        fun getSecondaryStyle(): NavDirections = ActionOnlyNavDirections(2131361852)
    }
}
