/*
 * Holds one approval record; every field is nullable with no default, so each must be passed,
 * possibly as null.
 */
package com.calrevo.ffts.model.remote.account.approval.designated

data class DesignatedVehicleRequestAccountApprovalAllItem(
    var driver_ac_name: String?,
    var driver_ac_no: String?,
    var driver_approval_id: Int?,
    var remark: String?,
    var request_by: Int?,
    var request_datetime: String?,
    var status: String?,
    var status_id: Int?,
    var vrm: String?
)
