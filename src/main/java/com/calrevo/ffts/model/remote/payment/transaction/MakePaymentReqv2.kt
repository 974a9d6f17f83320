/*
 * Payment request with snake_case property names and no SerializedName annotations, so a
 * field-name serializer writes them as they stand. Every field is nullable, and amount is a
 * BigDecimal.
 */
package com.calrevo.ffts.model.remote.payment.transaction

import java.math.BigDecimal

data class MakePaymentReqv2(
    var account_id: String?,
    var ak: String?,
    var amount: BigDecimal?,
    var channel: String?,
    var os: String?,
    var saved_payment_method_id: String?,
    var payment_method: String?,
    var payment_remark: String?,
    var payment_token: String?,
    var redirect_url_link_on_failure : String?,
    var redirect_url_link_on_successful : String?,
    var save_token: String?,
    var transaction_id_list: String?
)
