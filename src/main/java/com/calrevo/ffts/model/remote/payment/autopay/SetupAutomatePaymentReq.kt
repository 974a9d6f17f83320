/*
 * Request with all fields required and read-only: account, ak, channel, OS, payment method,
 * remark, and redirect links for failure and success.
 */
package com.calrevo.ffts.model.remote.payment.autopay

data class SetupAutomatePaymentReq(
    val account_id: String,
    val ak: String,
    val channel: String,
    val os: String,
    val payment_method: String,
    val payment_remark: String,
    val redirect_url_link_on_failure: String,
    val redirect_url_link_on_successful: String
)
