/*
 * Groups factory functions that wrap R.id navigation ids into ActionOnlyNavDirections with no
 * arguments. They cover moves out of payment management, such as to DSVA screens, bank account,
 * credit card or auto-pay setup.
 */
package com.calrevo.ffts.payment.ui.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class PaymentManagementNavDirections {

    companion object {
        fun toAddPaymentMethod(): NavDirections = ActionOnlyNavDirections(R.id.paymentManagementToAddPaymentMethod)
        fun toBankAccount(): NavDirections = ActionOnlyNavDirections(R.id.bankAccount)
        fun toCreditCard(): NavDirections = ActionOnlyNavDirections(R.id.creditCard)
        /**
         * PaymentManagementFragment.onBackPressed uses this when isPopBackStack is false.
         */
        fun toDSVA(): NavDirections = ActionOnlyNavDirections(R.id.paymentManagementToDsva)
        fun goToDSVATabs(): NavDirections = ActionOnlyNavDirections(R.id.actionToDsvaManagement)
        fun goToDSVASingleTopUp(): NavDirections = ActionOnlyNavDirections(R.id.toDsvaTopUp)
        fun actionToAutoPaySetup(): NavDirections = ActionOnlyNavDirections(R.id.actionToAutoPaySetup)
    }
}
