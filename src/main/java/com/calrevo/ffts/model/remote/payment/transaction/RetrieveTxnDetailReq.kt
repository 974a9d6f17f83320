/*
 * Request naming one transaction_id under an account id and ak, all empty by default.
 */
package com.calrevo.ffts.model.remote.payment.transaction

data class RetrieveTxnDetailReq(
    var account_id: String  = "",
    var ak: String = "",
    var transaction_id: String = ""
)
