/*
 * Maps payment method names to enum constants, each of which carries a lower-case string name
 * except DsvaAuto. getEnumByMethodName lower-cases its input and compares it with those names,
 * returning null when nothing matches or the input is null. Two helpers test for the wallet-type
 * constants.
 */
package com.calrevo.ffts.payment.model.constant

import java.io.Serializable

enum class PaymentMethodEnum(val methodName: String) : Serializable {
    SavedPaymentMethod("savedpayment"),
    PayMe("payme"),
    WeChatPay("wechatpayhk"),
    AliPay("alipayhk"),
    VGoPay("calrevo_vgopay"),
    ETC("calrevo_etc"),
    FPS("fps"),
    UnionPay("unionpay"),
    UnionPayAuto("unionpay_auto"),
    Octopus("octopus"),
    VisaMasterCard("visa_mastercard"),
    VisaMasterCardAuto("visa_mastercard_auto"),
    SevenEleven("seven_eleven"),
    SRC("union_src"),
    CSC("csc"),
    DsvaAuto("DSVA_AUTO"),
    Cash("cash"),
    BankDDA("bank_dda"),
    CreditCard("credit_card"),
    BOCPay("bocpay"),
    AliPayCN("alipay");

    /**
     * Returns true for WeChatPay, AliPay and AliPayCN, and false for every other constant.
     */
    fun isAliPayOrWechatPay(): Boolean {
        return this == WeChatPay || this == AliPay || this == AliPayCN
    }

    fun isWeChatPay(): Boolean {
        return this == WeChatPay
    }

    companion object {
        fun getEnumByMethodName(methodName: String?) : PaymentMethodEnum? {
            // Lower-casing makes the lookup case-insensitive, so "PayMe" becomes "payme" and gives
            // PayMe. A null input stays null, matches no branch, and the fallback search then
            // returns null.
            val lowerCase = methodName?.lowercase()
            return when (lowerCase) {
                SavedPaymentMethod.methodName -> SavedPaymentMethod
                PayMe.methodName -> PayMe
                WeChatPay.methodName -> WeChatPay
                AliPay.methodName -> AliPay
                VGoPay.methodName -> VGoPay
                ETC.methodName -> ETC
                FPS.methodName -> FPS
                UnionPay.methodName -> UnionPay
                UnionPayAuto.methodName -> UnionPayAuto
                Octopus.methodName -> Octopus
                VisaMasterCard.methodName -> VisaMasterCard
                VisaMasterCardAuto.methodName -> VisaMasterCardAuto
                else -> listOf(
                    SevenEleven,
                    SRC,
                    CSC,
                    DsvaAuto,
                    Cash,
                    BankDDA,
                    CreditCard,
                    BOCPay,
                    AliPayCN
                ).firstOrNull {
                    // Lower-casing each stored name is what lets the upper-case name of DsvaAuto
                    // match input such as "dsva_auto".
                    it.methodName.lowercase() == lowerCase
                }
            }
        }
    }
}
