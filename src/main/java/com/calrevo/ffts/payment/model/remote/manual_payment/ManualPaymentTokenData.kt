/*
 * Mutable record of a stored payment token with masked card fields, whose raw method string is
 * mapped to PaymentMethodEnum on each call.
 */
package com.calrevo.ffts.payment.model.remote.manual_payment

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum

data class ManualPaymentTokenData(
    var manual_payment_token_id: Int?,
    var masked_card_holder_name: String?,
    var masked_card_num: String?,
    var payment_method: String?,
    var payment_token: String?,
    var ptcp_card_code: String?
) {
    fun getPaymentMethodEnum(): PaymentMethodEnum? = PaymentMethodEnum.getEnumByMethodName(payment_method)
}
