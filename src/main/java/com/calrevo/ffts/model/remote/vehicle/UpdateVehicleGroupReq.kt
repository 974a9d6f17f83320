/*
 * Group update request; group_id has no default and may be null.
 */
package com.calrevo.ffts.model.remote.vehicle

data class UpdateVehicleGroupReq (
    var account_id : String = "",
    var ak : String = "",
    var group_id : String?,
    var vehicle_id_list : String = ""
)
