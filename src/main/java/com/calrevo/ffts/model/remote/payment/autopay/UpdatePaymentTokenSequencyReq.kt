/*
 * Mutable request with nullable account id, ak, and payment method list sent as one String.
 */
package com.calrevo.ffts.model.remote.payment.autopay

data class UpdatePaymentTokenSequencyReq(
    var account_id: String?,
    var ak: String?,
    var payment_method_list: String?
)
