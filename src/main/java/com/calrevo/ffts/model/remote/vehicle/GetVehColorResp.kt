/*
 * Response that carries the vehicle color list as one string, empty by default.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class GetVehColorResp(
        val vehicle_color_list: String = ""
) : BaseResponse()
