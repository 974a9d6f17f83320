package com.calrevo.ffts.payment.ui.management.dsva.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

abstract class TopUpButtonStyles {
    companion object {
        /**
         * Each get() evaluates ActionOnlyNavDirections again, so every access returns a newly built style.
         */
        val defaultButtonStyle: NavDirections
            get() = ActionOnlyNavDirections(2131361948)

        val outlineButtonStyle: NavDirections
            get() = ActionOnlyNavDirections(2131362109)

        val textButtonStyle: NavDirections
            get() = ActionOnlyNavDirections(2131362110)
    }
}
