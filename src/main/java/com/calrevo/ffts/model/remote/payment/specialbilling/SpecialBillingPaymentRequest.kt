/*
 * Builds the body for paying a billing by its number; Gson writes annotated fields under their
 * snake_case keys, and ak, amount, channel and os under their property names.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * None of the parameters has a default, so callers pass every argument; only specialBillingNo
 * refuses null, and all fields stay mutable for later changes.
 */
data class SpecialBillingPaymentRequest(
    @SerializedName("account_id")
    var accountId: String?,
    var ak: String?,
    var amount: BigDecimal?,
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
    @SerializedName("transaction_id_list")
    var transactionIdList: String?,
    @SerializedName("special_billing_no")
    var specialBillingNo: String
)
