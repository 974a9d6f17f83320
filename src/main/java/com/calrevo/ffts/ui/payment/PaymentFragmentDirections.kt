/*
 * Provides the argument-free action from the in-app browser payment screen to the result screen.
 */
package com.calrevo.ffts.ui.payment

import com.calrevo.ffts.R

@Suppress( "ClassName", "SpellCheckingInspection")
class PaymentFragmentDirections private constructor() {
    companion object {
        fun actionToResult(): androidx.navigation.NavDirections = androidx.navigation.ActionOnlyNavDirections(R.id.action_fragment_InAppBrowserPayment_to_fragment_result)
    }
}
