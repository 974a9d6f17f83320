/*
 * Keeps the last summary as one SharedPref entry. load returns the stored copy, or a new empty
 * one, and sets the application context again, since that field is transient and is lost when
 * serialized. saveAccountSummary and logoutCleanData write or remove the entry through that
 * context.
 */
package com.calrevo.ffts.model.local.account

import android.content.Context
import com.calrevo.ffts.model.remote.account.RetrieveAccountSummaryResp
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/** The last account summary the server sent, kept so that screens can show it without a call. */
class AccountSummaryConfig private constructor(@Transient private var context: Context?) : Serializable {

    var accountSummary: RetrieveAccountSummaryResp? = null

    /**
     * The whole config is written, so a null summary is stored as an empty config rather than
     * removed.
     */
    fun saveAccountSummary(summary: RetrieveAccountSummaryResp?) {
        accountSummary = summary
        context?.let { SharedPref.getInstance(it).setSerializableValue(SP_AccountSummaryConfig, this) }
    }

    fun logoutCleanData() {
        accountSummary = null
        context?.let { SharedPref.getInstance(it).removeValue(SP_AccountSummaryConfig) }
    }

    companion object {
        private const val SP_AccountSummaryConfig = "SP_AccountSummaryConfig"

        /** Null only for a null context. */
        fun load(context: Context?): AccountSummaryConfig? {
            if (context == null) return null
            val appContext = context.applicationContext ?: context
            return (SharedPref.getInstance(appContext)
                .getSerializableValue(SP_AccountSummaryConfig, null, AccountSummaryConfig::class.java)
                ?: AccountSummaryConfig(appContext)).also { it.context = appContext }
        }
    }
}
