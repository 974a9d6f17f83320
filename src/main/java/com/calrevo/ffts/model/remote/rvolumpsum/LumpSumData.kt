/*
 * Holds one lump-sum record that Gson fills from snake_case JSON keys. It is Parcelable through
 * @Parcelize, so it can be passed whole in a Bundle or Intent.
 */
package com.calrevo.ffts.model.remote.rvolumpsum

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The toll, surcharge and lump-sum amounts arrive as nullable strings, but totalAmount is parsed
 * into a nullable BigDecimal. The key payment_method maps to paymentMenu, and status_display maps
 * to displayStatus.
 */
@Parcelize
data class LumpSumData(
    @SerializedName("lump_sum_no") val lumpSumNo: String,
    @SerializedName("status") val status: String,
    @SerializedName("status_display") val displayStatus: String,
    @SerializedName("lump_sum_amount") val lumpSumAmount: String?,
    @SerializedName("vrm") val vrm: String,
    @SerializedName("transaction_period_start_date") val startDate: String,
    @SerializedName("transaction_period_end_date") val endDate: String,
    @SerializedName("toll_amount") val tollAmount: String?,
    @SerializedName("surcharge_amount") val surchargeAmount: String?,
    @SerializedName("payment_date") val paymentDate: String,
    @SerializedName("payment_method") val paymentMenu: String?,
    @SerializedName("reference_number") val referenceNumber: String,
    @SerializedName("total_amount") val totalAmount: BigDecimal?,
) : Parcelable
