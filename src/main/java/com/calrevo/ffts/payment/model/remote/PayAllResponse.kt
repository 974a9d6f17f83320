/*
 * Pay-all reply where every field is nullable.
 */
package com.calrevo.ffts.payment.model.remote

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The transaction id list and lump-sum order list arrive as plain strings, so any splitting is
 * left to the code that reads them.
 */
data class PayAllResponse(
    @SerializedName("transaction_id_list") val transaction_id_list: String? = null,
    @SerializedName("transaction_balance") val transaction_balance: String? = null,
    @SerializedName("transaction_count") val transaction_count: Int? = null,
    @SerializedName("lump_sum_order_list") val lumpSumOrderList:String? = null
) : BaseResponse(), Serializable
