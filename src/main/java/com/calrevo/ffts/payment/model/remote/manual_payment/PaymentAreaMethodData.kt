/*
 * Serializable payment option with localized names, availability flags and an optional saved
 * token; its method string drives both the enum lookup and the view type.
 */
package com.calrevo.ffts.payment.model.remote.manual_payment

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class PaymentAreaMethodData(
    var channel: String?,
    var display_name_en: String?,
    var display_name_sc: String?,
    var display_name_tc: String?,
    var method: String,
    var paymentMethodData: ManualPaymentTokenData?,
    var tokenId: Int?,
    var enable: Boolean? = false,
    var disable_msg: String? = null,
    @SerializedName("warning_msg") var warningMessage: String? = null
) : Serializable {
    /**
     * Only zh-HK picks display_name_tc and only zh-CN picks display_name_sc; a null locale, zh-TW
     * or any other language falls back to English, e.g. Locale("zh","TW") returns display_name_en.
     */
    fun getDisplayNameByLanguage(newLocale: Locale?): String? {
        return when {
            newLocale == null -> display_name_en
            newLocale.language == "zh" && newLocale.country == "HK" -> display_name_tc
            newLocale.language == "zh" && newLocale.country == "CN" -> display_name_sc
            newLocale.language == "en" -> display_name_en
            else -> display_name_en
        }
    }

    val paymentMethodEnum: PaymentMethodEnum? get() = PaymentMethodEnum.getEnumByMethodName(method)

    /**
     * Recomputed on each read from the method string: VisaMasterCard gives 1, SavedPaymentMethod
     * 2, any other or unmatched method 3.
     */
    val itemViewType: Int get() {
        return when (paymentMethodEnum) {
            PaymentMethodEnum.VisaMasterCard -> 1
            PaymentMethodEnum.SavedPaymentMethod -> 2
            else -> 3
        }
    }
}
