/*
 * Builds a navigation direction that carries only the addPaymentNavigation action id and no
 * arguments, from a companion function.
 */
package com.calrevo.ffts.payment.ui.management.dsva.elmelin.bank

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.calrevo.ffts.R

abstract class ElmeLinBankFactory {


    companion object{

        fun createView(): NavDirections {
            return ActionOnlyNavDirections(R.id.addPaymentNavigation)
        }
    }
}
