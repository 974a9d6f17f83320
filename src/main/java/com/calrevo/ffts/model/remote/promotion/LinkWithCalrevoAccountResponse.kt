package com.calrevo.ffts.model.remote.promotion

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

/**
 * Gson reads calrevo_acct_id; the shared response fields are inherited from BaseResponse.
 */
data class LinkWithCalrevoAccountResponse(
    @SerializedName("calrevo_acct_id") val calrevoAccountId: String
) : BaseResponse()
