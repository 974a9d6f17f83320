/*
 * Enumerates three automatic payment methods: CreditCard, BankTransfer and DSVA.
 */
package com.calrevo.ffts.payment.model.constant.auto

import java.io.Serializable

enum class AutoPaymentMethodEnum : Serializable {
    CreditCard,
    BankTransfer,
    DSVA
}
