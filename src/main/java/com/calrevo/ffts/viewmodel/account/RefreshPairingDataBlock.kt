package com.calrevo.ffts.viewmodel.account

import kotlinx.coroutines.CoroutineScope
import web.LoadingEventListener

/**
 * Coroutine block that hides both driver loading indicators.
 */
fun refreshPairingDataBlock(driverCheckInLoading: LoadingEventListener, driverCardLoading: LoadingEventListener): suspend CoroutineScope.() -> Unit = {
    driverCheckInLoading.hideLoading()
    driverCardLoading.hideLoading()
}
