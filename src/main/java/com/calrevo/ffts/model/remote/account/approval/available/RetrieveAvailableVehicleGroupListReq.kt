/*
 * Request data with three mutable string fields, each defaulting to empty.
 */
package com.calrevo.ffts.model.remote.account.approval.available

data class RetrieveAvailableVehicleGroupListReq(
    var account_id: String = "",
    var ak: String = "",
    var driver_approval_id: String = ""
)
