/*
 * Gson request to join a promotion event; the account_id, event_id and phone_number keys come from
 * annotations, while ak is unannotated.
 */
package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

data class JoinPromotionRequest(
    @SerializedName("account_id")
    val accountId: String,
    val ak: String,
    @SerializedName("event_id")
    val eventId: String,
    @SerializedName("phone_number")
    val phoneNumber: String
)
