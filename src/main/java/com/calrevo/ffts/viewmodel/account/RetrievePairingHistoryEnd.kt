/*
 * Completion handler for the pairing history request. It logs the time elapsed since start and
 * marks its loading flag done, whether or not a cause is passed.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RetrievePairingHistoryEnd(private val start: Calendar, private val model: AccountHomeViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrievePairingHistory().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
        // Slot 2 marks the pairing history request as finished
        (model.driverLoadingFlags.value ?: arrayOf(false, false, false)).let {
            it[2] = true
            // The array is changed in place, then reassigned on the main dispatcher so observers
            // see the update there.
            CoroutineScope(Dispatchers.Main).launch { model.driverLoadingFlags.value = it }
        }
    }
}
