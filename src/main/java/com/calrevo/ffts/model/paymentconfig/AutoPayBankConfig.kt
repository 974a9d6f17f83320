/*
 * Serializable holder for the selected DDA account and an account-exists flag.
 */
package com.calrevo.ffts.model.paymentconfig

import com.calrevo.ffts.model.remote.payment.dda.DDAAccountItem
import java.io.Serializable

data class AutoPayBankConfig (
    var ddaSelectedAccountItem: DDAAccountItem?,
): Serializable {
    /**
     * This is declared in the class body, so the data-class equals, copy and toString ignore it.
     */
    var dda_acct_exists: Boolean? = false
}
