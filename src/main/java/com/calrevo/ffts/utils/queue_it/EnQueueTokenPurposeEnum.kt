/*
 * Maps each queue token purpose to the event ID string sent with it.
 */
package com.calrevo.ffts.utils.queue_it

enum class EnQueueTokenPurposeEnum(val eventID: String) {
    EnQueueToken_Dashboard("prdappdashboard"),
    EnQueueToken_ApplyVTT("prdappapplyvtt"),
    EnQueueToken_SignUp("prdappcreateffta")
}
