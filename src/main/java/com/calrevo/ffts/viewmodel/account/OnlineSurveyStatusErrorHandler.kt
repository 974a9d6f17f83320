package com.calrevo.ffts.viewmodel.account

/**
 * Ignores errors of the online survey status request.
 */
object OnlineSurveyStatusErrorHandler : (Throwable?) -> Unit {

    /**
     * Failures are dropped with no logging or user feedback.
     */
    override fun invoke(it: Throwable?) {
        Unit
    }
}
