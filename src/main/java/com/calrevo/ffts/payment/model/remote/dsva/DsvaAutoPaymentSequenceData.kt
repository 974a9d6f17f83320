/*
 * Serializable holder for an automatic payment's token id, method and sequence string.
 */
package com.calrevo.ffts.payment.model.remote.dsva

import java.io.Serializable

data class DsvaAutoPaymentSequenceData(
    val payment_token_id: String?,
    val payment_method: String?,
    val auto_pay_sequence: String?
) : Serializable
