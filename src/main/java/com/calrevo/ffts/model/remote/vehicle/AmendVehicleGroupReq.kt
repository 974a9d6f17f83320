package com.calrevo.ffts.model.remote.vehicle

/**
 * group_id has no default, so every caller must pass it, even as null.
 */
data class AmendVehicleGroupReq(
    val account_id: String = "",//accountID,
    val ak: String = "",	//ak,
    val group_id: String?,//必传，group_id,
    val name: String = "",//组名
    val remark: String = ""//备注
)
