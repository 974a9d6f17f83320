/*
 * Response with pending_vehicle_list and perm_vehicle_list, each a string defaulting to empty.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveVehicleListResp(
    val pending_vehicle_list : String = "",
    val perm_vehicle_list : String = ""
) : BaseResponse()
