/*
 * One driver approval entry; optId, repeatTimes and both vehicle IDs have no default, so callers
 * must pass them.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

data class AddDriverApprovalItem(
    var fromRequestDateTime: String?="",
    var optId: Int?,
    var repeatTimes: String?,
    var toRequestDateTime: String?="",
    var vehicleGpId: Int?,
    var vehicleId: Int?
)
