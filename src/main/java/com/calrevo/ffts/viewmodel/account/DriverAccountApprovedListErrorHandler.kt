package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverAccountApprovedListErrorHandler(private val startTime: Calendar, private val model: AccountHomeViewModel) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {

        Logger.root.info("apiCheck, retrieveAccountApprovedList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")

        // Three false flags are created if none exist. Slot 0 is marked done even though the
        // request failed.
        val count = model.driverLoadingFlags.value
                ?: Array(3, init = { false })
        count[0] = true
        // The value is reassigned so observers are notified, because changing the array in place
        // does not notify them.
        // On the main thread after this list's own post, so the observer that reads the lists sees it.
        CoroutineScope(Dispatchers.Main).launch { model.driverLoadingFlags.value = count }
    }
}
