/*
 * Completion handler for the pending driver pairing list request. It only logs the time elapsed
 * since start and ignores any cause.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar

internal class RetrievePendingDriverPairingListV2End(private val start: Calendar) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrievePendingDriverPairingListV2().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
    }
}
