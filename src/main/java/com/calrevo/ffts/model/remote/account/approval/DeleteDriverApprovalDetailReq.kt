/*
 * Request data with account_id, ak and detail ids packed into one string.
 */
package com.calrevo.ffts.model.remote.account.approval

data class DeleteDriverApprovalDetailReq(
    var account_id : String = "",
    var ak : String = "",
    var driver_approval_detail_id_list : String = ""
)
