/*
 * Every field is nullable but defaults to an empty string or zero, so an empty constructor exists.
 */
package com.calrevo.ffts.model.remote.account.approval

data class EditAprvOptionReq(
    var account_id: String? = "",
    var ak: String? = "",
    var approval_option: Int? = 0,
    var date_from: String? = "",
    var date_to: String? = "",
    var driver_approval_detail_id: String? = "",
    var repeat_times: Int? = 0
)
