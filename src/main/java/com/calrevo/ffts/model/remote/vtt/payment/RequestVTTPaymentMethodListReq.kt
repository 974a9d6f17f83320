/*
 * Carries the values for a payment method list request; client_id falls back to "app" when the
 * caller omits it, while ak and channel must be given.
 */
package com.calrevo.ffts.model.remote.vtt.payment

data class RequestVTTPaymentMethodListReq(
    var ak: String,
    var channel: String,
    var client_id: String = "app"
)
