/*
 * Request fields for fetching pairing history, where filter_account_id is nullable but defaults to
 * an empty string.
 */
package com.calrevo.ffts.model.remote.pairing

data class RetrievePairingHistoryReq(
    var account_id: String?,
    var ak: String?,
    var filter_account_id: String? = "",
)
