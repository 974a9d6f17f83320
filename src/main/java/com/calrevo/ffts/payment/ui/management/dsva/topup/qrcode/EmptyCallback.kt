/*
 * Loading listener that ignores both the start and the finish event.
 */
package com.calrevo.ffts.payment.ui.management.dsva.topup.qrcode

import web.LoadingEventListener

class EmptyCallback : LoadingEventListener {
    override fun onLoadingStarted() {
    }

    override fun onLoadingFinished() {
    }
}
