/*
 * Response that carries the removed vehicle list as one string, which has no default and must be
 * supplied.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class RetrieveRemovedVehicleListResp(
        val removed_vehicle_list: String
) : BaseResponse()
