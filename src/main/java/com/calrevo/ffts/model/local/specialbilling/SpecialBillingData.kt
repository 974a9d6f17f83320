/*
 * Gson record for one special billing: snake_case JSON keys map to properties, and only total toll
 * is numeric.
 */
package com.calrevo.ffts.model.local.specialbilling

import com.google.gson.annotations.SerializedName

data class SpecialBillingData(
    @SerializedName("billing_no")
    val billingNo: String,
    @SerializedName("billing_amount")
    val billingAmount: String,
    @SerializedName("vrm")
    val vrm: String,
    @SerializedName("due_day")
    val dueDay: String,
    @SerializedName("total_toll")
    val totalToll: Int
)
