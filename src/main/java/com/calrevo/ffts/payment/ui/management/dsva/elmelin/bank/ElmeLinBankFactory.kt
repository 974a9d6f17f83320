package com.calrevo.ffts.payment.ui.management.dsva.elmelin.bank

import M.NavAction
import M.NavDirections
import com.calrevo.ffts.R

abstract class ElmeLinBankFactory {


    companion object{

        /**
         * Each call builds a new action to R.id.addPaymentNavigation.
         */
        fun createView(): NavDirections {
            return NavAction(R.id.addPaymentNavigation)
        }
    }
}
