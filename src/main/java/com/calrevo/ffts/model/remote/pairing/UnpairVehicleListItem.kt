/*
 * Holds one vehicle's pairing details; all fields are nullable vars, and only three have defaults,
 * so the other seven must be passed.
 */
package com.calrevo.ffts.model.remote.pairing

data class UnpairVehicleListItem(
    var designated_veh_acct_name : String?,
    var driver_approval_detail_id : Long?,
    var pairing_approval_option : String?,
    var veh_class : String?,
    var veh_id : Long?,
    var veh_pairing_status : String? = null,
    var veh_pairing_status_display : String?,
    var vrm : String?,
    var designated_veh_acct_no: String? = "",
    var is_favourite:Boolean? = false
)
