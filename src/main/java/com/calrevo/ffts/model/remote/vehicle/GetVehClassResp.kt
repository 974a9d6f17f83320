package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

/**
 * 车辆类型  response
 */
data class GetVehClassResp(
    val vehicle_class_list: String = ""//车类型
) : BaseResponse()
