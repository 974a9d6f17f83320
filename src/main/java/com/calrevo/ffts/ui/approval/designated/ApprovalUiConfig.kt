/*
 * Holds two navigation actions, built from fixed action ids, that the approval screens navigate
 * with.
 */
package com.calrevo.ffts.ui.approval.designated

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class ApprovalUiConfig {

    companion object {
        /**
         * A getter, so each read builds a new ActionOnlyNavDirections object that carries no
         * arguments.
         */
        val rejectConfig: NavDirections get() = ActionOnlyNavDirections(2131362061)
        val approveConfig: NavDirections get() = ActionOnlyNavDirections(2131361869)
    }
}
