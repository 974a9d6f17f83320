/*
 * Fields are non-null; unset strings default empty, vehicle_pairing_id to -1.
 */
package com.calrevo.ffts.model.remote.pairing

data class VehiclePairingCancelReq(
    var account_id : String = "",
    var ak: String = "",
    var vehicle_pairing_id : Long = -1
)
