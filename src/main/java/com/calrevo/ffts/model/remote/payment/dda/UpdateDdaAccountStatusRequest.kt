/*
 * Request with three non-null strings: account_id, ak and token_id.
 */
package com.calrevo.ffts.model.remote.payment.dda

data class UpdateDdaAccountStatusRequest(
    var account_id: String,
    var ak: String,
    var token_id: String
)
