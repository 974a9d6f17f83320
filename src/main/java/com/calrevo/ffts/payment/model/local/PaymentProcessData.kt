/*
 * Holds the state of one payment workflow and keeps it as a single serializable SharedPref entry
 * under one fixed key. Callers set its fields and call save, then load reads them back in a later
 * step, and cleanData removes the entry once the flow ends.
 */
package com.calrevo.ffts.payment.model.local

import android.content.Context

import com.calrevo.ffts.model.remote.payment.transaction.MakePaymentResponse
import com.calrevo.ffts.payment.model.constant.PaymentMethodEnum
import com.veldevex.core.model.locale.sharedpref.SharedPref

import java.io.Serializable
import java.math.BigDecimal

/***
 * This model define the required data for each payment workflow
 */
class PaymentProcessData: Serializable {
    var paymentMethod : PaymentMethodEnum? = null
    var createVTTPaymentResp: String? = null
    var amountTotal : BigDecimal? = null
    var respond: MakePaymentResponse? = null
    var dsvaTopUpPaymentId: String? = null

    /**
     * A null context makes this a silent no-op, so nothing is stored.
     */
    fun save(context: Context?) {
        if (context == null)
            return
        SharedPref.getInstance(context).setSerializableValue(SP_SESSION_PaymentProcessData, this)
    }

    companion object {
        fun cleanData(context: Context?) {
            if (context == null)
                return
            SharedPref.getInstance(context).removeValue(SP_SESSION_PaymentProcessData)
        }

        /**
         * Returns null only for a null context; when the lookup yields null, a fresh empty
         * instance is returned instead.
         */
        fun load(context: Context?) : PaymentProcessData? {
            if (context == null)
                return null
            return SharedPref.getInstance(context).getSerializableValue(SP_SESSION_PaymentProcessData,
                null, PaymentProcessData::class.java) ?: PaymentProcessData()
        }

        private const val SP_SESSION_PaymentProcessData = "SP_SESSION_PaymentProcessData"
    }
}
