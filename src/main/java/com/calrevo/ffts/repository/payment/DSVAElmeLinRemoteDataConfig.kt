/*
 * Stores the fetched ElmeLin payment method list and the one-time top-up threshold response as one
 * Serializable object in SharedPref under a fixed key, and reads it back. save writes the whole
 * object, so load returns whatever state was last saved, or a fresh empty instance.
 */
package com.calrevo.ffts.repository.payment

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.payment.dsva.elmelin.onetime.RequestDsvaOneTimeTopUpThresholdResp
import com.calrevo.ffts.payment.model.remote.autopay.ElmeLinPaymentMethodRemoteData
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class DSVAElmeLinRemoteDataConfig:Serializable {
    var items: ArrayList<ElmeLinPaymentMethodRemoteData>? =null
    var oneTimeTopUpThresholdResp: RequestDsvaOneTimeTopUpThresholdResp? = null

    /**
     * Does nothing when MainApplication.application is null, so in that case no data is stored.
     */
    fun save(){
        val context = MainApplication.application
        context?.let {
            SharedPref.getInstance(context).setSerializableValue(SP_NAME, this)
        }
    }

    companion object {
        private const val SP_NAME = "SP_DSVAElmeLinRemoteData"
        /**
         * Returns null only when the context is null. When nothing is stored under SP_NAME, it
         * returns a new instance with both fields null instead of null.
         */
        fun load(context: Context?): DSVAElmeLinRemoteDataConfig? {
            context?: return null
            return SharedPref.getInstance(context).getSerializableValue(
                SP_NAME,
                null,
                DSVAElmeLinRemoteDataConfig::class.java
            )?:DSVAElmeLinRemoteDataConfig()
        }
    }
}
