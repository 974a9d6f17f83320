/*
 * Groups three strings: account id, ak and billing number.
 */
package com.calrevo.ffts.payment.model.local

data class PaymentResultReq (var account_id: String, var ak: String, var billing_no: String)
