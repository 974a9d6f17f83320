/*
 * Request body for setting up an automated payment, with separate redirect links for failure and
 * success.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

data class SetupDSVAAutomatePaymentReq(
    var account_id: String?,
    var ak: String?,
    var channel: String?,
    var os: String?,
    var payment_method: String?,
    var payment_remark: String?,
    var redirect_url_link_on_failure: String?,
    var redirect_url_link_on_successful: String?
)
