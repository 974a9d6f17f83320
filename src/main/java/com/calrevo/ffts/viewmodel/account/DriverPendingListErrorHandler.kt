/*
 * Completion handler for the driver pending list request that only logs the time since startTime
 * and ignores the throwable.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar

class DriverPendingListErrorHandler(private val startTime: Calendar) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {
        Logger.root.info("apiCheck, retrieveDriverPendingList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
    }
}
