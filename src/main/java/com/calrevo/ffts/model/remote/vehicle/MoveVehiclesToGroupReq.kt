/*
 * Request to move vehicles into a group, with the vehicle ids packed into one string and the group
 * id as an Int.
 */
package com.calrevo.ffts.model.remote.vehicle

data class MoveVehiclesToGroupReq(
        val account_id: String,
        val ak: String,
        val vehicle_group_id: Int,
        val vehicle_id_list: String
)
