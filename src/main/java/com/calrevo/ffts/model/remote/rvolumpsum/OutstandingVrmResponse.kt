/*
 * Gson response carrying vrm_list as one string, added to BaseResponse's fields.
 */
package com.calrevo.ffts.model.remote.rvolumpsum

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

data class OutstandingVrmResponse(
    @SerializedName("vrm_list") val vrmList: String,
) : BaseResponse()
