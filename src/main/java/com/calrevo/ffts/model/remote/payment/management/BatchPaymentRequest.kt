/*
 * Holds account ID, ak and integer batch payment type for Gson.
 */
package com.calrevo.ffts.model.remote.payment.management

import com.google.gson.annotations.SerializedName

/**
 * Gson emits snake_case keys for two fields; ak keeps its name.
 */
data class BatchPaymentRequest(@SerializedName("account_id")private val accountId:String, private val ak:String,
                               @SerializedName("batch_payment_type") private val batchPaymentType: Int) {
    fun getAccountId() = accountId
    fun getAk() = ak
    fun getBatchPaymentType() = batchPaymentType
}
