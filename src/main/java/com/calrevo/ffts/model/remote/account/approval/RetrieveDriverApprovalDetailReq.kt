/*
 * Request fields for fetching one driver approval, each defaulting to an empty string.
 */
package com.calrevo.ffts.model.remote.account.approval

data class RetrieveDriverApprovalDetailReq(
    var account_id: String = "",
    var ak: String = "",
    var driver_approval_request_id: String = ""
)
