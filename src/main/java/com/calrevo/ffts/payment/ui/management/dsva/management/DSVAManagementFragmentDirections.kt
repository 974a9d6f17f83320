/*
 * Gives the stored-value management screen's three ways on: automated payment, top-up amount and
 * top-up history. Each is a property that builds ActionOnlyNavDirections with a fixed action id
 * and no arguments.
 */
package com.calrevo.ffts.payment.ui.management.dsva.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class DSVAManagementFragmentDirections {
    companion object {
        /**
         * Each get() evaluates ActionOnlyNavDirections again, so every access returns newly built directions.
         */
        val toAutomatedPayment: NavDirections
            get() = ActionOnlyNavDirections(2131361948)

        val toTopUpAmount: NavDirections
            get() = ActionOnlyNavDirections(2131362109)

        val toTopUpHistory: NavDirections
            get() = ActionOnlyNavDirections(2131362110)
    }
}
