/*
 * Response with an unsigned-vehicle count and the group list as one string.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveVehicleGroupListResp (
    var no_of_unsigned_vehicle : Int = 0,
    var vehicle_group_list : String = ""
    ) : BaseResponse()
