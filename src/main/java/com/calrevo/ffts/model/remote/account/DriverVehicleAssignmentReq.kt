/*
 * Request that assigns vehicles, packed into one string, to a driver account.
 */
package com.calrevo.ffts.model.remote.account

data class DriverVehicleAssignmentReq (
    var account_id: String = "",
    var ak: String = "",
    var driver_account_id: String = "",
    var vehicle_list: String = ""
)
