/*
 * Pairs a nullable top-up payment creation response with its BigDecimal amount in a Serializable
 * holder.
 */
package com.calrevo.ffts.model.local.dsva

import com.calrevo.ffts.model.remote.payment.dsva.topup.CreateDsvaTopUpPaymentResponse
import java.io.Serializable
import java.math.BigDecimal

data class TopUpWithSevenElevenData(
    val data: CreateDsvaTopUpPaymentResponse?,
    val amount: BigDecimal
): Serializable
