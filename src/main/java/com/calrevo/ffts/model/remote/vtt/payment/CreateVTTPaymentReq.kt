/*
 * Request data for creating a VTT payment, with an exact BigDecimal amount and redirect links for
 * success or failure.
 */
package com.calrevo.ffts.model.remote.vtt.payment

import java.math.BigDecimal

/**
 * Every property is nullable, so any field may be left null.
 */
data class CreateVTTPaymentReq(
    val ak: String?,
    val amount: BigDecimal?,
    val channel: String?,
    val client_id: String?,
    val os: String?,
    val payment_method: String?,
    val payment_remark: String?,
    val redirect_url_link_on_failure: String?,
    val redirect_url_link_on_successful: String?,
    val ref_no: String?
)
