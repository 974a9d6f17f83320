/*
 * Pairs a billing number with a BigDecimal amount; being Parcelable and Serializable, it fits into
 * Bundles and Intents.
 */
package com.calrevo.ffts.model.remote.payment.specialbilling

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable
import java.math.BigDecimal

@Parcelize
data class SpecialBillingPaymentData(var specialBillingNo: String, var amount: BigDecimal) : Serializable, Parcelable
