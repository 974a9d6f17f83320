/*
 * Maps four remote method-name strings to enum constants, and back again through methodName.
 */
package com.calrevo.ffts.payment.model.constant.auto

import java.io.Serializable

enum class DSVAAutoPaymentMethodRemoteEnum(val methodName: String) : Serializable {
    CreditCard("credit_card"),
    BankTransfer("bank_dda"),
    DSVA_ONE_TIME("dsva_one_time"),
    DSVA_Auto("dsva_auto");
    companion object {
        fun getEnumByMethodName(methodName: String?) : DSVAAutoPaymentMethodRemoteEnum? {
            // An exact, case-sensitive match on methodName. "dsva_auto" gives DSVA_Auto, but
            // "DSVA_AUTO" or null gives null.
            return when (methodName) {
                CreditCard.methodName -> CreditCard
                BankTransfer.methodName -> BankTransfer
                DSVA_ONE_TIME.methodName -> DSVA_ONE_TIME
                DSVA_Auto.methodName -> DSVA_Auto
                else -> null
            }
        }
    }
}
