/*
 * Asks for a setup result, identified by account_id, ak and request_id.
 */
package com.calrevo.ffts.model.remote.payment.dsva.elmelin

data class RequestDsvaElmeLinSetupResultReq(
    var account_id: String?,
    var ak: String?,
    var request_id: String?
)
