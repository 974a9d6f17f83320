/*
 * Request for VTT payment details, keyed by client_id, ak and ref_no.
 */
package com.calrevo.ffts.model.remote.vtt.payment

data class RequestVTTPaymentDetailReq(
    val client_id : String?,
    val ak : String?,
    val ref_no : String?
)
