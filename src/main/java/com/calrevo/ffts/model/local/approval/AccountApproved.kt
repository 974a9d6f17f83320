/*
 * Holds one approval entry as mutable, mostly nullable fields, with viewType defaulting to
 * APPROVED and isChecked to false.
 */
package com.calrevo.ffts.model.local.approval

/**
 * Only the fields without defaults must be passed at construction, and the data class gives
 * value-based equals and copy.
 */
data class AccountApproved(
    var viewType: ApprovalType = ApprovalType.APPROVED,
    var name: String?,
    var designatedVehAcId: Long?,
    var approvalId: Int?,
    var vehicleCount: Int?,
    var vrm: String?,
    var vehicleType: String?,
    var date: String?,
    var isChecked: Boolean = false,
    var designatedVehAcIdStr:String?="",
    var designated_veh_ac_no:String?=null,
    var status:String?="",
    var remark:String?="",
)
