/*
 * Serializable request for a payment receipt, keyed by client_id, ak and vc_reference_no, all
 * non-null.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import java.io.Serializable

class RequestPaymentReciptReq (
    var client_id: String,
    var ak: String,
    var vc_reference_no: String
): Serializable
