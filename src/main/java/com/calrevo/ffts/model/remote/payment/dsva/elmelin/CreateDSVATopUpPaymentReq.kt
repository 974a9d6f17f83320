/*
 * Holds the fields for creating a top-up payment request, one nullable, mutable property per
 * field.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

/**
 * Every field is a String, including amount and save_token, so callers pass numbers and flags as
 * text.
 */
data class CreateDSVATopUpPaymentReq(
    var account_id: String?,
    var ak: String?,
    var amount: String?,
    var channel: String?,
    var os: String?,
    var payment_method: String?,
    var payment_remark: String?,
    var redirect_url_link_on_failure: String?,
    var redirect_url_link_on_successful: String?,
    var save_token: String?,
    var token: String?,
    var saved_payment_method_id: String?
)
