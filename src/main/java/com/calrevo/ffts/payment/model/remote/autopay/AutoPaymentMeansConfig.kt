/*
 * Stores a list of payment method records in shared preferences under one fixed key and reads back
 * the last stored copy. The whole object is written as one Serializable value, so every stored
 * element type must also be Serializable.
 */
package com.calrevo.ffts.payment.model.remote.autopay

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class AutoPaymentMeansConfig : Serializable {

    var dataList : ArrayList<ElmeLinPaymentMethodRemoteData>? = null

    companion object {
        private const val SP_AutoPaymentMeansConfig = "SP_AutoPaymentMeansConfig"

        /**
         * Returns null when the context is null; otherwise it returns the stored object, passing
         * null as the fallback.
         */
        fun getLastDataFromSharedPreference(myApp: Context?): AutoPaymentMeansConfig?
        {
            if (myApp == null)
                return null

            val sharedPref = SharedPref.getInstance(myApp)
            return sharedPref.getSerializableValue(SP_AutoPaymentMeansConfig, null, AutoPaymentMeansConfig::class.java)
        }
    }

    /**
     * Assigns the list before writing, so the stored object carries the new list, and commits
     * right after setting the value.
     */
    fun  save(
        dataList : ArrayList<ElmeLinPaymentMethodRemoteData>?
    ){
        this.dataList = dataList

        // Nothing is persisted while the application instance is unavailable
        val myApp = MainApplication.application ?: return

        val sharedPref = SharedPref.getInstance(myApp)
        sharedPref.setSerializableValue(SP_AutoPaymentMeansConfig, this)
        sharedPref.commit()
    }
}
