/*
 * Request body for creating an inactive account, serialized by Gson; the id_no and comp_reg_no
 * values are declared as non-null strings.
 */
package com.calrevo.ffts.model.remote.promotion

import com.google.gson.annotations.SerializedName

data class CreateInactiveDSVAAccountRequest(
    @SerializedName("account_id")
    val accountId: String,
    val ak: String,
    val name: String,
    @SerializedName("id_no")
    val idNo: String,
    @SerializedName("comp_reg_no")
    val companyRegNo:String
)
