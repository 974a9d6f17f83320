/*
 * Serializable request for a payment result, keyed by client_id, ak and request_payment_id, all
 * non-null.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import java.io.Serializable

class RequestPaymentResultReq (
    var client_id: String,
    var ak: String,
    var request_payment_id: String
): Serializable
