/*
 * Pairs a lump sum number with its exact BigDecimal amount so it can be passed as a Parcelable or
 * Serializable.
 */
package com.calrevo.ffts.model.remote.payment.rvolumpsum

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigDecimal

@Parcelize
data class RVOLumpSumPaymentData (
    var lumpSumNo: String,
    var amount: BigDecimal,
) : Serializable, Parcelable
