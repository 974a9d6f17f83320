/*
 * Gson serializes this request using the snake_case keys from the annotations, while the
 * unannotated ak keeps its own name as its key.
 */
package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

data class CloneAutoPaymentToTopUpRequest(
    @SerializedName("account_id")
    val accountId: String,
    val ak: String,
    @SerializedName("token_id")
    val tokenId: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
