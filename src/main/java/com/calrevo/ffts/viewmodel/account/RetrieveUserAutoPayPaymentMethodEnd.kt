/*
 * Completion handler for the auto-pay payment method request. It only logs the time elapsed since
 * start and ignores the cause.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar

internal class RetrieveUserAutoPayPaymentMethodEnd(private val start: Calendar) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrieveUserAutoPayPaymentMethod().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
    }
}
