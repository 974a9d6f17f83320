/*
 * Holds the reply to a toll tag activation, adding nullable account, reference and tag vehicle
 * class fields to BaseResponse.
 */
package com.calrevo.ffts.model.remote.tolltag

import com.calrevo.ffts.model.remote.BaseResponse

data class ActivateTollTagAccountResp (
    var account_id: String?,
    var ref_id: String?,
    var tag_veh_class: String?,
    var tag_veh_class_id: Int?
) : BaseResponse()
