/*
 * Holds the same fields as RetrieveUnpairVehicleListReq, except that designated_veh_ac_id is a
 * String defaulting to empty.
 */
package com.calrevo.ffts.model.remote.pairing

data class RetrieveUnpairVehicleListReqV2(
    var account_id: String = "",
    var ak: String = "",
    var designated_veh_ac_id: String = ""
)
