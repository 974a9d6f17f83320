/*
 * Carries the fields of a payment request, including amount, currency, token use and the redirect
 * links for success and failure.
 */
package com.calrevo.ffts.payment.model.local

/**
 * All properties are var, so they can change after construction, and equals and hashCode use
 * whatever values they hold at the time.
 */
data class Ipsp11PaymentReq(
    var ak: String?,
    var amount: Int?,
    var channel: String?,
    var creditor_id: String?,
    var csr_user_id: String?,
    var currency: String?,
    var data_datetime: String?,
    var lang: String?,
    var os: String?,
    var pay_with_token: Boolean?,
    var payment_method: String?,
    var payment_remark: String?,
    var payment_token: String?,
    var redirect_url_link_on_failure: String?,
    var redirect_url_link_on_successful: String?,
    var src_sys: String?
)
