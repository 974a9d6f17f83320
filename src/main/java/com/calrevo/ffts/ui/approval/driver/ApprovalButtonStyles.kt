package com.calrevo.ffts.ui.approval.driver

import app.navigation.NavAction
import app.navigation.NavDirections

abstract class ApprovalButtonStyles {
    companion object {
        /**
         * Each call builds a new NavAction for its fixed resource id.
         */
        fun getPrimaryStyle(): NavDirections = NavAction(2131361851)

        fun getSecondaryStyle(): NavDirections = NavAction(2131361852)
    }
}
