/*
 * Request body for a lump sum payment, whose snake_case JSON keys are mapped by Gson's
 * @SerializedName.
 */
package com.calrevo.ffts.model.remote.payment.rvolumpsum

import com.google.gson.annotations.SerializedName

data class RVOLumpSumPaymentRequest(
    @SerializedName("account_id")
    var accountId: String?,
    var ak: String?,
    var amount: String?,
    var channel: String?,
    var os: String?,
    @SerializedName("saved_payment_method_id")
    var savedPaymentMethodId: String?,
    @SerializedName("payment_method")
    var paymentMethod: String?,
    @SerializedName("payment_remark")
    var paymentRemark: String?,
    @SerializedName("payment_token")
    var paymentToken: String?,
    @SerializedName("redirect_url_link_on_failure")
    var redirectUrlLinkOnFailure: String?,
    @SerializedName("redirect_url_link_on_successful")
    var redirectUrlLinkOnSuccessful: String?,
    @SerializedName("save_token")
    var saveToken: String?,
    @SerializedName("lump_sum_no")
    var lumpSumNo: String
)
