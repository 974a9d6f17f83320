/*
 * Fields start empty, and the approval request id list is one string.
 */
package com.calrevo.ffts.model.remote.account.approval

data class RejectDriverApprovalRequestReq(
        var account_id: String = "",
        var ak: String = "",
        var driver_approval_request_id_list: String = ""
)
