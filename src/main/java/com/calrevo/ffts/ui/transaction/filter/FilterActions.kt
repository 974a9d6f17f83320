/*
 * Builds argument-free navigation directions for six filter actions, each wrapping a fixed id in
 * ActionOnlyNavDirections.
 */
package com.calrevo.ffts.ui.transaction.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

// Navigation directions; the numbers are action ids.
abstract class FilterActions {
    companion object {
        fun getFilterItem1(): NavDirections = ActionOnlyNavDirections(2131362216)

        fun getFilterItem2(): NavDirections = ActionOnlyNavDirections(2131362217)

        fun getFilterItem3(): NavDirections = ActionOnlyNavDirections(2131362218)

        fun getFilterItem4(): NavDirections = ActionOnlyNavDirections(2131362219)

        /**
         * Unlike items 1–4 and 6, whose ids run in consecutive order, this item uses an id outside
         * that run.
         */
        fun getFilterItem5(): NavDirections = ActionOnlyNavDirections(2131362011)

        fun getFilterItem6(): NavDirections = ActionOnlyNavDirections(2131362220)
    }
}
