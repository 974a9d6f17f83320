/*
 * Completion handler for the driver card list request. It logs the time since startTime and hides
 * the given loading indicator in a Main-dispatched coroutine.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener

class DriverCardListErrorHandler(private val startTime: Calendar, private val loading: LoadingEventListener) : (Throwable?) -> Unit {

    override fun invoke(it: Throwable?) {

        Logger.root.info("apiCheck, retrieveDriverCardList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
        // The indicator is hidden in a new Main scope, so it happens after invoke has returned.
        CoroutineScope(Dispatchers.Main).launch {
            loading.hideLoading()
        }
    }
}
