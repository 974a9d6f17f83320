/*
 * Pairs each automatic payment method with a remote method name and an arrear option label. Lookup
 * is by that label.
 */
package com.calrevo.ffts.payment.model.constant.auto

import java.io.Serializable

enum class AutoPaymentMethodRemoteEnum(val methodName: String, val availablePaymentArrearOptionEnum: String) : Serializable {
    VISA_MASTERCARD_AUTO("credit_card", "Credit Card"),
    BankTransfer("bank_dda", "DDA"),
    DSVA_Auto("dsva_auto", "DSVA");
    companion object {
        fun getEnumByMethodName(methodName: String?) : AutoPaymentMethodRemoteEnum? {
            // The lookup compares the input with availablePaymentArrearOptionEnum, not with
            // methodName, and is case-sensitive. "DDA" gives BankTransfer, while "bank_dda" or
            // null gives null.
            return when (methodName) {
                VISA_MASTERCARD_AUTO.availablePaymentArrearOptionEnum -> VISA_MASTERCARD_AUTO
                BankTransfer.availablePaymentArrearOptionEnum -> BankTransfer
                DSVA_Auto.availablePaymentArrearOptionEnum -> DSVA_Auto
                else -> null
            }
        }
    }
}
