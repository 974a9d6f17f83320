/*
 * Extends BaseResponse with auto top-up settings; Gson fills the elmeLin properties from the
 * auto_topup keys, and the threshold and amount arrive as strings, not numbers.
 */
package com.calrevo.ffts.model.remote.promotion

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

data class CloneAutoPaymentToTopUpResponse(
    @SerializedName("auto_topup_method")
    val elmeLinMethod: String,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("card_no")
    val cardNo: String,
    @SerializedName("auto_topup_threshold")
    val elmeLinThreshold: String,
    @SerializedName("auto_topup_amount")
    val elmeLinAmount: String
) : BaseResponse()
