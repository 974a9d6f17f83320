/*
 * Gson request body for one page of a special-billing toll query, sent under snake_case JSON keys.
 * currentPage, pageSize and requestTime are var and can change after construction.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.google.gson.annotations.SerializedName

data class SpecialBillingTollRequest(
    @SerializedName("ak")
    val ak: String,
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("billing_no")
    val no: String,
    @SerializedName("current_page")
    var currentPage: Int,
    @SerializedName("page_size")
    var pageSize: Int,
    @SerializedName("request_time")
    var requestTime: String
)
