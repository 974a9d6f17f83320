/*
 * Provides a static factory that returns an argument-free navigation action targeting
 * R.id.action_auto_topup.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.auto

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.calrevo.ffts.R

abstract class ElmeLinNavigation {
    companion object Companion {
        fun actionToElmeLin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_auto_topup)
    }
}
