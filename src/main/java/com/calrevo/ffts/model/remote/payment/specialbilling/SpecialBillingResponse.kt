/*
 * Adds the billing list to BaseResponse; the list arrives as one string field, not a JSON array.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import com.calrevo.ffts.model.remote.BaseResponse
import com.google.gson.annotations.SerializedName

data class SpecialBillingResponse(
    @SerializedName("special_billing_list")
    val encryptedSpecialBillingList: String
) : BaseResponse()
