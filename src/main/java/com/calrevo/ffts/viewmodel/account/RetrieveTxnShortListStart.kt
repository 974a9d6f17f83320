/*
 * Shows the loading indicator, which RetrieveTxnShortListEndHandler later hides.
 */
package com.calrevo.ffts.viewmodel.account

import web.LoadingEventListener

internal fun retrieveTxnShortListStart(listener: LoadingEventListener) {
    listener.showLoading()
}
