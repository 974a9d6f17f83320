/*
 * Holds one pending driver approval entry; every field may be null except vrm, so readers must
 * check for missing values.
 */
package com.calrevo.ffts.model.remote.account.approval

data class PendingListItem constructor(
        val designated_veh_ac_name: String?,
        val driver_approval_id: Int?,
        val remark: String?,
        val request_datetime: String?,
        val vrm: String,
        val designated_veh_ac_no: String?,
        val status: String?,
        val status_id: Int?
)
