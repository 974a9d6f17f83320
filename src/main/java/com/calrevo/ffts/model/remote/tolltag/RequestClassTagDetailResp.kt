/*
 * Response data extending BaseResponse whose five nullable fields have no defaults, so every
 * constructor call must supply all five.
 */
package com.calrevo.ffts.model.remote.tolltag

import com.calrevo.ffts.model.remote.BaseResponse

data class RequestClassTagDetailResp (
    var status:String?,
    var status_display:String?,
    var tag_activation_date:String?,
    var tag_id:String?,
    var veh_class:Int?
) : BaseResponse()
