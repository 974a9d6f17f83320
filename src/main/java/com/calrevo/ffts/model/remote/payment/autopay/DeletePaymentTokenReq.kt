/*
 * A request naming an account, ak and the token_id to delete; unlike the manual variant, it
 * identifies the token by id.
 */
package com.calrevo.ffts.model.remote.payment.autopay

data class DeletePaymentTokenReq(
        var account_id: String?,
        var ak: String?,
        var token_id: String?)
