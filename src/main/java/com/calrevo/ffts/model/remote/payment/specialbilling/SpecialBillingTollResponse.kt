/*
 * Gson response for a special-billing toll page, extending BaseResponse. It uses the same JSON
 * keys as SpecialBillingTollData, but transaction_list is held as one String rather than a
 * TransactionData list.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.payment.transaction.TransactionPagination
import com.google.gson.annotations.SerializedName

data class SpecialBillingTollResponse(
    @SerializedName("transaction_list_count")
    var tollCount : String,
    @SerializedName("transaction_amount")
    var tollAmount : String,
    @SerializedName("transaction_list")
    var encryptedTollList : String,
    @SerializedName("pagination")
    var pagination : TransactionPagination
) : BaseResponse()
