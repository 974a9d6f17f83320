/*
 * Response that carries a group's vehicle list and group data as separate strings, both empty by
 * default.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveVehicleGroupDetailResp(
        val vehicle_list: String = "",
        val vehicle_group: String = ""
) : BaseResponse()
