/*
 * Response carrying a tag application's status and date as plain, nullable strings, alongside
 * BaseResponse fields.
 */
package com.calrevo.ffts.model.remote.vtt

import com.calrevo.ffts.model.remote.BaseResponse

data class CheckVTTStatusResp (
        var tag_application_status : String?,
        var tag_application_date : String?
) : BaseResponse()
