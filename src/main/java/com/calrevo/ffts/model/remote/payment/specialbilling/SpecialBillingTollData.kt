/*
 * Gson model for one page of special-billing toll records: the count and total amount come as
 * strings, with the parsed TransactionData list and TransactionPagination paging details.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.calrevo.ffts.model.remote.payment.transaction.TransactionData
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPagination
import com.google.gson.annotations.SerializedName

data class SpecialBillingTollData(
    @SerializedName("transaction_list_count")
    val tollCount: String,
    @SerializedName("transaction_amount")
    val tollAmount: String,
    @SerializedName("transaction_list")
    val tollList: ArrayList<TransactionData>,
    @SerializedName("pagination")
    val pagination: TransactionPagination
)
