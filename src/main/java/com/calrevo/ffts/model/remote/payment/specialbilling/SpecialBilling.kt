/*
 * Holds one billing record that Gson reads from snake_case JSON keys; amount and due day stay
 * strings, while the total toll is an integer.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.google.gson.annotations.SerializedName

data class SpecialBilling(
    @SerializedName("billing_no")
    val no: String,
    @SerializedName("billing_amount")
    val amount: String,
    @SerializedName("vrm")
    val vrm: String,
    @SerializedName("due_day")
    val dueDay: String,
    @SerializedName("total_toll")
    val totalToll: Int
)
