/*
 * Holds mutable request fields defaulting to empty strings, with the request id list carried as
 * one string.
 */
package com.calrevo.ffts.model.remote.account.approval

data class CancelAccountApprovalRequestReq(
    var account_id: String = "",
    var ak: String = "",
    var account_approval_request_id_list: String = "",
)
