/*
 * Groups the email, vc_reference_no, ak and client_id values for a receipt email request; every
 * field may be null.
 */
package com.calrevo.ffts.model.remote.vtt.payment

data class SendReceiptToEmailReq(
    val ak: String?,
    val client_id: String?,
    val email: String?,
    val vc_reference_no: String?
)
