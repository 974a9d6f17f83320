/*
 * Response adding a reference number, vehicle class id and display text, and a designated-account
 * flag to the inherited BaseResponse fields, each of which may be null.
 */
package com.calrevo.ffts.model.remote.vtt

import com.calrevo.ffts.model.remote.BaseResponse

data class CheckApplicationStatusResp (

        var ref_no: String?,
        var veh_class_id: Long?,
        var veh_class_display: String?,
        var able_create_designated_acct: Boolean?


) : BaseResponse()
