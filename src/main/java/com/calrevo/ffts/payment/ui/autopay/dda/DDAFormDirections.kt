package com.calrevo.ffts.payment.ui.autopay.dda

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

/** The bank-transfer page's ways on: the direct-debit set-up (by where the auto-pay set-up began) and the removal's result. */
abstract class DDAFormDirections private constructor() {
    companion object {
        fun toDdaFormFromPaymentManagement(): NavDirections = ActionOnlyNavDirections(R.id.toDdaFormFromPaymentManagement)
        fun toDdaFormFromDefault(): NavDirections = ActionOnlyNavDirections(R.id.toDdaFormFromDefault)
        fun toDdaSuccess(): NavDirections = ActionOnlyNavDirections(R.id.toDdaSuccess)
    }
}
