/*
 * Describes one approval entry; every field is nullable, so any value may be absent.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

/**
 * Only the ids and status_id are Ints, and request_datetime stays a plain string.
 */
data class RetrieveAllAccountApprovalListRespItem(
    var designated_veh_ac_name: String?,
    var designated_veh_ac_no: String?,
    var driver_approval_id: Int?,
    var remark: String?,
    var request_by: Int?,
    var request_datetime: String?,
    var status: String?,
    var status_id: Int?,
    var vrm: String?
)
