/*
 * Response extending BaseResponse; unlike ref_id, needConfirm and confirmMsg have no defaults, so
 * callers must supply them.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.calrevo.ffts.model.remote.BaseResponse

data class DeleteVehicleAssociationResp(
    var ref_id: String = "",//ref_id
    var needConfirm: Boolean,//是否需要弹框
    var confirmMsg: String  //弹框内容
) : BaseResponse()
