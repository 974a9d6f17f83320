/*
 * Persists the chosen DSVA automatic payment method as one serialized SharedPref entry, together
 * with the setup response and the selected bank or credit-card config. The method is a required
 * constructor argument, while the other fields start null and are set afterwards. Reading takes a
 * Context and returns null without one, and save uses the application instance and is skipped when
 * it is null.
 */
package com.calrevo.ffts.model.paymentconfig

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinCreditCardConfig
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.SetupDSVAAutomatePaymentResp
import com.calrevo.ffts.payment.model.constant.auto.DSVAPaymentMethodEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * This is a plain class, so two instances compare by identity, not by field values.
 */
class DSVAElmeLinStateConfig(var autoPaymentMethodEnum: DSVAPaymentMethodEnum): Serializable {

    companion object {

        private const val SHARED_PREFERENCE_DSVAElmeLinStateConfig =
            "SHARED_PREFERENCE_DSVAElmeLinStateConfig"

        /**
         * 从share preference中读取上次的配置信息
         */
        fun getLastDataFromSharedPreference(myApp: Context?): DSVAElmeLinStateConfig? {
            if (myApp == null) {
                return null
            }
            return SharedPref.getInstance(myApp)
                .getSerializableValue(
                    SHARED_PREFERENCE_DSVAElmeLinStateConfig,
                    null,
                    DSVAElmeLinStateConfig::class.java
                )
        }
    }

    /**
     * 保存数据
     */
    fun save() {
        MainApplication.application?.let {
            val mainSharedPref = SharedPref.getInstance(it)
            mainSharedPref.setSerializableValue(SHARED_PREFERENCE_DSVAElmeLinStateConfig,this)
            mainSharedPref.commit()
        }
    }

    /** 自动支付设置返回值 */
    var autoPaymentSetupData: SetupDSVAAutomatePaymentResp? = null
    /** 银行账号选中 */
    var bankConfig: AutoPayBankConfig? = null
    /** 信用卡对象选中 */
    var creditCardConfig: ElmeLinCreditCardConfig? = null
}
