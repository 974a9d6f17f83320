/*
 * Two DSVA payment methods, each carrying its name as a capitalised string.
 */
package com.calrevo.ffts.payment.model.constant.auto

import java.io.Serializable

enum class DSVAPaymentMethodEnum(val methodName: String) : Serializable {
    Bank("Bank"),
    CreditCard("CreditCard")
}
