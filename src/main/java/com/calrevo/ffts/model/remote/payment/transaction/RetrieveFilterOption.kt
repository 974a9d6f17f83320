/*
 * Holds an account id and ak, each an empty string unless set.
 */
package com.calrevo.ffts.model.remote.payment.transaction

data class RetrieveFilterOption(
    var account_id: String = "",
    var ak: String = ""
)
