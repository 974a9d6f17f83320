/*
 * Completion handler for the transaction short list request. It logs the time elapsed since start,
 * then hides the loading indicator on the main dispatcher, matching retrieveTxnShortListStart.
 */
package com.calrevo.ffts.viewmodel.account

import app.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener
import java.util.Calendar

internal class RetrieveTxnShortListEndHandler(private val start: Calendar, private val listener: LoadingEventListener) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        Logger.root.info("apiCheck, retrieveTxnList().end, cost: ${Calendar.getInstance().timeInMillis - start.timeInMillis} ns")
        CoroutineScope(Dispatchers.Main).launch { listener.hideLoading() }
    }
}
