/*
 * Gson request body naming an account and one event; unannotated `ak` keeps its field name.
 */
package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

data class SpecialEventRequest(
        @SerializedName("account_id") val accountId: String,
        val ak: String,
        @SerializedName("event_id") val eventId: String
)
