/*
 * Serializable record of the top-up method chosen, with optional payment data and token id.
 */
package com.calrevo.ffts.payment.model.local.management.topup

import com.calrevo.ffts.payment.model.local.management.dsva.PaymentMethodData
import com.calrevo.ffts.payment.ui.management.dsva.topup.once.TopUpMethod

import java.io.Serializable

/**
 * Serializing succeeds only if TopUpMethod and PaymentMethodData are serializable too.
 */
class TopUpPaymentMethod(
    val topUpMethod: TopUpMethod,
    val paymentMethodData: PaymentMethodData?,
    val tokenId: Int?
) : Serializable
