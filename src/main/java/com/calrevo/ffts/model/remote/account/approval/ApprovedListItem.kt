/*
 * Holds one approval entry with its designated account, status and vehicle count; every field is
 * nullable except driver_ac_no.
 */
package com.calrevo.ffts.model.remote.account.approval

data class ApprovedListItem(
    val designated_veh_ac_id: Long?,
    val designated_veh_ac_name: String?,
    val driver_approval_id: Int?,
    val num_vehicle: Int?,
    val status: String?,
    val status_id: Int?,
    val remark: String?,
    var designated_veh_ac_no: String?,
    val driver_ac_no: String
)
