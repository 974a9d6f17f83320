/*
 * Five non-null fields; omitted strings default to empty, both ids to -1.
 */
package com.calrevo.ffts.model.remote.pairing

data class VehiclePairingRequestReq(
    var account_id:String = "",
    var ak : String = "",
    var vehicle_id:Long = -1,
    var driver_approval_detail_id : Long = -1,
    var pairing_end_date : String = ""
)
