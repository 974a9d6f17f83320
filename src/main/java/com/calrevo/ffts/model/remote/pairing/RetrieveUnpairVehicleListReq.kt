/*
 * Request for the unpair vehicle list, where designated_veh_ac_id is a Long that defaults to 0L.
 */
package com.calrevo.ffts.model.remote.pairing

data class RetrieveUnpairVehicleListReq(
    var account_id: String = "",
    var ak: String = "",
    var designated_veh_ac_id: Long = 0L
)
