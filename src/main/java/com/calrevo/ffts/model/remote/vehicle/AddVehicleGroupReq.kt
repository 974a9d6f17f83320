/*
 * Request body for creating a vehicle group; all four fields default to empty strings.
 */
package com.calrevo.ffts.model.remote.vehicle

data class AddVehicleGroupReq(
    var account_id: String = "",//accountID,
    var ak: String = "",//ak,
    var name: String = "",//组名，接口不能为null，string类型
    var remark: String = ""//备注，接口不能为null，string类型
)
