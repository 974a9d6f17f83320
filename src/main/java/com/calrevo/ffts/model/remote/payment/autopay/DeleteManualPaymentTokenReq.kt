/*
 * A request naming an account, ak and the payment token to delete; every field is nullable and
 * mutable.
 */
package com.calrevo.ffts.model.remote.payment.autopay

data class DeleteManualPaymentTokenReq(
        var account_id: String?,
        var ak: String?,
        var payment_token: String?)
