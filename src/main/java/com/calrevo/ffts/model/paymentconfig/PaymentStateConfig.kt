/*
 * Holds the auto-payment choices the user makes in the UI (a method plus optional credit card,
 * DSVA or bank settings) and keeps the whole object as one serializable value in shared
 * preferences under a single fixed key. save() writes it through the application's SharedPref
 * instance and commits it. The companion reads it back with the same key and class, so a save and
 * a later read must agree on that key.
 */
package com.calrevo.ffts.model.paymentconfig

import android.content.Context
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.payment.model.constant.auto.AutoPaymentMethodEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * These are changing variables as user's selection by UI
 */
class PaymentStateConfig(autoPaymentMethodEnum: AutoPaymentMethodEnum) :
    Serializable {

    var autoPaymentMethodEnum: AutoPaymentMethodEnum

    init {
        this.autoPaymentMethodEnum = autoPaymentMethodEnum
    }

    var creditCardConfig: AutoPayCreditCardConfig? = null
    var dsvaConfig: AutoPayDSVAConfig? = null
    var bankConfig: AutoPayBankConfig? = null


    /**
     * Does nothing, and logs no completion, when MainApplication.application is null; otherwise it
     * replaces whatever state was stored before.
     */
    fun save() {
        Logger.root.info("PaymentStateConfig.save()")
        val myApp = MainApplication.application
        myApp?.let {
            val sharedPref = SharedPref.getInstance(it)
            sharedPref.setSerializableValue(
                SHARED_PREFERENCE_PaymentConfig,
                this
            )  // Store it with the `Key` variable
            sharedPref.commit()
            Logger.root.info("PaymentStateConfig.save(), complete")
        }
    }

    companion object {

        private const val SHARED_PREFERENCE_PaymentConfig = "SHARED_PREFERENCE_PaymentConfig"

        /**
         * Returns null for a null Context; otherwise null is passed as the fallback value for the
         * read.
         */
        fun getLastDataFromSharedPreference(myApp: Context?): PaymentStateConfig? {
            return if (myApp == null) null

            else SharedPref.getInstance(
                myApp
            ).getSerializableValue(
                SHARED_PREFERENCE_PaymentConfig,
                null,
                PaymentStateConfig::class.java
            )
        }

    }


}
