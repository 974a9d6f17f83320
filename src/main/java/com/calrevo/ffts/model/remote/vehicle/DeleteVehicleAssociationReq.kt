package com.calrevo.ffts.model.remote.vehicle

/**
 * These flags are sent as the strings "1" or "0", not booleans.
 */
data class DeleteVehicleAssociationReq(
    val account_id: String = "",//AccountId
    val ak: String = "",//ak
    val vehicles_id: String = "",//车辆ID
    val isPending: String = "",//1：查看pending delte ，0：数据库数据
    val isConfirmDelete: String = "",//"1":存在该车牌时，是否点击替换，1替换,0取消,不传参数,需要走判断
)
