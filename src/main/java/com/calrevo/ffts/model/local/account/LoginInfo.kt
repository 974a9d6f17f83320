/*
 * Keeps three toast flags for the logged-in account and round-trips them through SharedPref.
 * Instances come only from load, because the constructor is private. load reads each flag with
 * true passed as the fallback argument. Each save method updates one field and then writes the
 * whole object back through setLoginInfo, so the other two flags are persisted with their current
 * values too.
 */
package com.calrevo.ffts.model.local.account

import android.content.Context
import com.calrevo.ffts.MainApplication
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

class LoginInfo private constructor(
    var showToast: Boolean = true,
    var isRVOToastShowed: Boolean = false,
    var isEncourageAutoPaymentShowed: Boolean = false
): Serializable {
    companion object {
        const val SP_LoginInfoToastKey = "SP_LoginInfoConfig_Toast"
        const val SP_LoginInfoRVOToastKey = "SP_LoginInfoConfig_RVO_Toast"
        const val SP_LoginInfoEncourageAutoPaymentToastKey = "SP_LoginInfoConfig_Encourage_AutoPayment_Toast"
        /**
         * Returns null when no context is given, without touching SharedPref.
         */
        fun load(context: Context?): LoginInfo? {
            if (context == null) {
                return null
            }
            return SharedPref.getInstance(context).run {
                LoginInfo(
                    showToast = getLoginInfo(SP_LoginInfoToastKey,true),
                    isRVOToastShowed = getLoginInfo(SP_LoginInfoRVOToastKey,true),
                    isEncourageAutoPaymentShowed  = getLoginInfo(SP_LoginInfoEncourageAutoPaymentToastKey,true)
                )
                }
        }

    }

    fun saveIntoSharedPref() {
        // When MainApplication.application is null, nothing is written and the change lives only
        // in this object.
        MainApplication.application?.let {
            SharedPref.getInstance(it).setLoginInfo(this)
        }
    }

    fun saveIsEncourageAutoPaymentShowed(isEncourageAutoPaymentShowed: Boolean) {
        this.isEncourageAutoPaymentShowed = isEncourageAutoPaymentShowed
        saveIntoSharedPref()
    }

    fun saveIsRVOToastShowed(isRVOToastShowed: Boolean) {
        this.isRVOToastShowed = isRVOToastShowed
        saveIntoSharedPref()
    }

    fun saveShowToast(data: Boolean) {
        this.showToast = data
        saveIntoSharedPref()
    }

}
