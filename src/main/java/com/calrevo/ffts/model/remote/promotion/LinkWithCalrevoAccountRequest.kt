package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

/**
 * Gson body; `id` goes out as calrevo_acct_id, while unannotated `ak` keeps its name.
 */
data class LinkWithCalrevoAccountRequest(
        @SerializedName("account_id") val accountId: String,
        val ak: String,
        @SerializedName("calrevo_acct_id") val id: String,
        @SerializedName("calrevo_acct_pw") val calrevoAccountPassword: String
)
