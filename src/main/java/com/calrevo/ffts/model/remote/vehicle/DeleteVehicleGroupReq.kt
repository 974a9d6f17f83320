/*
 * Request naming a vehicle group to delete; group_id is nullable and has no default.
 */
package com.calrevo.ffts.model.remote.vehicle

data class DeleteVehicleGroupReq(
    val account_id: String = "",//accountID,
    val ak: String = "",	//ak,
    val group_id: String?//group_id
)
