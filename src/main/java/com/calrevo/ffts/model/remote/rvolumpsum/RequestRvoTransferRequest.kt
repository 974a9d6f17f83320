/*
 * Request body in which ak has no SerializedName, so Gson writes it under "ak".
 */
package com.calrevo.ffts.model.remote.rvolumpsum

import com.google.gson.annotations.SerializedName

data class RequestRvoTransferRequest(
    @SerializedName("account_id") val accountId: String,
    val ak: String,
    @SerializedName("vrm_list") val vrmList: String
)
