/*
 * Holds a payment method, its auto-pay sequence and a payment token id, all as nullable strings.
 */
package com.calrevo.ffts.payment.model.remote.autopay

class PaymentMethodSequenceObj(
        var payment_method : String?,
        var auto_pay_sequence : String?,
        var payment_token_id : String?
)
