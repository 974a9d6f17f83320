/*
 * Completion handler for the pending vehicle pairing list request. It logs the time elapsed since
 * start and marks its loading flag done, on success or failure alike.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RetrievePendingVehiclePairingListLiveDataEnd(private val start: Calendar, private val model: AccountHomeViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrievePendingVehiclePairingListLiveData().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
        // Slot 1 marks the pending vehicle pairing request as finished
        (model.driverLoadingFlags.value ?: arrayOf(false, false, false)).let {
            it[1] = true
            CoroutineScope(Dispatchers.Main).launch { model.driverLoadingFlags.value = it }
        }
    }
}
