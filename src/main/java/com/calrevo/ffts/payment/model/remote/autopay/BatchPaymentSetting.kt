/*
 * Binds the JSON keys batch_payment_type, show and editable to a batch payment type and two flags
 * that default to false.
 */
package com.calrevo.ffts.payment.model.remote.autopay

import com.google.gson.annotations.SerializedName

data class BatchPaymentSetting (
    @SerializedName("batch_payment_type")
    val batchPaymentType: BatchPaymentType,
    @SerializedName("show")
    val isShow: Boolean = false,
    @SerializedName("editable")
    val isEditable: Boolean = false
)
