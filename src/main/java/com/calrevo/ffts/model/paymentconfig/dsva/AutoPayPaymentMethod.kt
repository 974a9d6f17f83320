/*
 * One payment method option, with display names in three languages, a method name string, optional
 * token data and an optional warning message that Gson maps from the JSON field "warning_msg".
 * Helper methods choose the display name for a locale and map the method string to a
 * PaymentMethodEnum and to a list item view type.
 */
package com.calrevo.ffts.model.paymentconfig.dsva

import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.calrevo.ffts.payment.model.remote.manual_payment.ManualPaymentTokenData
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class AutoPayPaymentMethod(
    var channel: String?,
    var display_name_en: String?,
    var display_name_sc: String?,
    var display_name_tc: String?,
    var method: String?,
    val paymentMethodData: ManualPaymentTokenData?,
    val tokenId: Int?,
    @SerializedName("warning_msg") val warningMessage: String? = null
    ) : Serializable {



    /**
     * Traditional Chinese matches only with country HK, and simplified Chinese only with country
     * CN. Both share the language code "zh", so zh_TW matches neither and falls through to the
     * English name.
     */
    fun getDisplayNameByLanguage(newLocale: Locale?): String? {
        if (newLocale == null) return display_name_en
        else {


            if (newLocale.language.equals(Locale.TRADITIONAL_CHINESE.language) && newLocale.country.equals(
                    "HK"
                )) {
                return display_name_tc
            } else if (newLocale.language.equals(Locale.SIMPLIFIED_CHINESE.language) && newLocale.country.equals(
                    Locale.CHINA.country
                )) {
                return display_name_sc
            } else if (newLocale.language.equals(Locale.ENGLISH.language)) {
                return display_name_en
            } else {
                return display_name_en
            }
        }

    }


    /**
     * VisaMasterCard gives 1, SavedPaymentMethod gives 2, and any other result gives 3. A null
     * method is looked up as an empty string.
     */
    fun getItemViewType(): Int {

        var paymentMethodEnum = PaymentMethodEnum.getEnumByMethodName(method ?: "")
        when (paymentMethodEnum) {

            PaymentMethodEnum.VisaMasterCard -> {
                return 1
            }
            PaymentMethodEnum.SavedPaymentMethod -> {
                return 2
            }
            else -> {
                return 3
            }
        }

    }

    fun getPaymentMethodEnum():PaymentMethodEnum? {
        return PaymentMethodEnum.getEnumByMethodName(method ?: "")
    }
}
