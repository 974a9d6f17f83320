/*
 * Completion handler for the vehicle list request. It only logs the time elapsed since start and
 * ignores the cause.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar

internal class RetrieveVehicleListEnd(private val start: Calendar) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrieveVehicleList().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
    }
}
