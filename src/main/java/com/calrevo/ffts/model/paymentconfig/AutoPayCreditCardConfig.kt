/*
 * Stores the last chosen payment method and automated-payment setup response as one serialized
 * entry in SharedPref. The companion reads it back and save writes it, both under the same key, so
 * a saved instance is what the next read returns. Reading needs a Context argument, but saving
 * uses the application instance and does nothing when that instance is null.
 */
package com.calrevo.ffts.model.paymentconfig

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.payment.autopay.SetupAutomatePaymentResp
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class AutoPayCreditCardConfig(
    var paymentMethodEnum: PaymentMethodEnum?,
    var setupAutomatePaymentResp: SetupAutomatePaymentResp?
) : Serializable {

    companion object {

        /**
         * The whole object is stored under this key, so renaming it leaves earlier saved data
         * unread.
         */
        private const val SHARED_PREFERENCE_AutoPayCreditCardConfig =
            "SHARED_PREFERENCE_AutoPayCreditCardConfig"

        /**
         * 从share preference中读取上次的配置信息
         */
        fun getLastDataFromSharedPreference(myApp: Context?): AutoPayCreditCardConfig? {
            // A null context returns null without touching SharedPref.
            if (myApp == null) {
                return null
            }
            return SharedPref.getInstance(myApp)
                .getSerializableValue(
                    SHARED_PREFERENCE_AutoPayCreditCardConfig,
                    null,
                    AutoPayCreditCardConfig::class.java
                )
        }
    }

    /**
     * 保存数据
     */
    fun save() {
        MainApplication.application?.let {
            val mainSharedPref = SharedPref.getInstance(it)
            mainSharedPref.setSerializableValue(SHARED_PREFERENCE_AutoPayCreditCardConfig,this)
            mainSharedPref.commit()
        }
    }
}
