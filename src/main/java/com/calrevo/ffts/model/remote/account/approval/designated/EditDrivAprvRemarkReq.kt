/*
 * Request of four string fields, defaulting to empty, carrying the edited remark.
 */
package com.calrevo.ffts.model.remote.account.approval.designated

data class EditDrivAprvRemarkReq(
    var account_id: String = "",
    var ak: String = "",
    var driver_approval_request_id: String = "",
    var remark: String = ""
)
