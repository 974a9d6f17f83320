/*
 * Response that carries the vehicle make list as one string, empty by default.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class GetVehMakeResp(
        val vehicle_make_list: String = ""
) : BaseResponse()
