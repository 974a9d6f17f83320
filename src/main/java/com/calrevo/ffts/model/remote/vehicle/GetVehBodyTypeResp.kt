package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * 车辆主体类型  response
 */
data class GetVehBodyTypeResp(
    val vehicle_body_type_list: String = ""//车辆主体类型
) : BaseResponse()
