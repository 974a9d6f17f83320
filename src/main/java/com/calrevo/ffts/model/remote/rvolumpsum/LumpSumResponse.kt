/*
 * Gson response whose lump_sum_list arrives as one string, added to BaseResponse's fields.
 */
package com.calrevo.ffts.model.remote.rvolumpsum

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

data class LumpSumResponse(
    @SerializedName("lump_sum_list") val encryptedLumpSumList : String
) : BaseResponse()
