package com.calrevo.ffts.model.remote.vehicle

// 车辆车牌信息
data class VehicleData(
    val vrm: String = "",
    val veh_class_id: Int = 0,
    val email_2_to_6_char: String? = "",
    val phone_last4: String? = "",
    val remark: String = ""
)
