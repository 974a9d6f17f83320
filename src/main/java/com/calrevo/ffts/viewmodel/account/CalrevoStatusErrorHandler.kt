package com.calrevo.ffts.viewmodel.account

/**
 * Ignores errors of the Calrevo status request.
 */
object CalrevoStatusErrorHandler : (Throwable?) -> Unit {
    /**
     * Failures are dropped with no logging or user feedback.
     */
    override fun invoke(it: Throwable?) {
        Unit
    }
}
