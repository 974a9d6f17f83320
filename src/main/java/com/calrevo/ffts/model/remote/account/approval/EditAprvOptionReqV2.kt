/*
 * Like EditAprvOptionReq, but date_from and date_to lack defaults, so callers must pass both, null
 * allowed.
 */
package com.calrevo.ffts.model.remote.account.approval

data class EditAprvOptionReqV2(
    var account_id: String? = "",
    var ak: String? = "",
    var approval_option: Int? = 0,
    var date_from: String?,
    var date_to: String?,
    var driver_approval_detail_id: String? = "",
    var repeat_times: Int? = 0
)
