/*
 * Records whether ElmeLin mode is chosen, together with its config and a one-time top-up config,
 * and persists the whole object under one SharedPref key. Reading and saving both go through the
 * application instance, so reading returns null and saving does nothing when it is absent.
 */
package com.calrevo.ffts.model.paymentconfig

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.paymentconfig.dsva.ElmeLinConfig
import com.calrevo.ffts.model.paymentconfig.dsva.OneTimeTopUpConfig
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

data class AutoPayDSVAConfig(
    var isElmeLin: Boolean,
    var elmeLinConfig: ElmeLinConfig?,
    var oneTimeTopUpConfig: OneTimeTopUpConfig?
): Serializable {

    /**
     * Builds the non-ElmeLin default, so AutoPayDSVAConfig(50) equals AutoPayDSVAConfig(false,
     * null, OneTimeTopUpConfig(50)).
     */
    constructor(lowBalanceNotify: Int) : this(
        false,
        null,
        OneTimeTopUpConfig(lowBalanceNotify)
    )

    companion object {

        private const val SHARED_PREFERENCE_AutoPayDSVAConfig =
            "SHARED_PREFERENCE_AutoPayDSVAConfig"

        /**
         * 从share preference中读取上次的配置信息
         */
        fun getLastDataFromSharedPreference(): AutoPayDSVAConfig? {
            MainApplication.application?.let { myApp ->
                return SharedPref.getInstance(myApp)
                    .getSerializableValue(
                        SHARED_PREFERENCE_AutoPayDSVAConfig,
                        null,
                        AutoPayDSVAConfig::class.java
                    )
            }
            // This is reached only when the application instance is null, because the let block
            // returns otherwise.
            return null
        }
    }

    /**
     * 保存数据
     */
    fun save() {
        MainApplication.application?.let {
            val mainSharedPref = SharedPref.getInstance(it)
            mainSharedPref.setSerializableValue(SHARED_PREFERENCE_AutoPayDSVAConfig,this)
            mainSharedPref.commit()
        }
    }
}
