/*
 * Top-up result request keyed by request payment id; Serializable, with no base class.
 */
package com.calrevo.ffts.model.remote.payment.dsva.topup

import java.io.Serializable

data class RequestDSVATopUpPaymentResultReq(
    var account_id: String?,
    var ak: String?,
    var request_payment_id: String?
) : Serializable
