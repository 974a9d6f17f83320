package com.calrevo.ffts.model.local.account

import android.content.Context
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/** The account's contact data (email, phone) from the last account-data call. */
class AccountDataConfig private constructor(@Transient private var context: Context?) : Serializable {

    var accountData: RetrieveAccountDataResp? = null

    /** Whether the account's data (iwax058) holds no email address, or none is loaded. */
    fun isEmailNull(): Boolean = accountData?.email.isNullOrEmpty()

    /** Whether the account's data (iwax058) holds no phone number, or none is loaded. */
    fun isPhoneNull(): Boolean = accountData?.phone_number.isNullOrEmpty()

    fun saveIntoSharedPref() {
        context?.let { SharedPref.getInstance(it).setSerializableValue(SP_AccountDataConfig, this) }
    }

    fun logoutCleanData() {
        accountData = null
        context?.let { SharedPref.getInstance(it).removeValue(SP_AccountDataConfig) }
    }

    companion object {
        private const val SP_AccountDataConfig = "SP_AccountDataConfig"

        /** Null only for a null context. */
        fun load(context: Context?): AccountDataConfig? {
            if (context == null) return null
            val appContext = context.applicationContext ?: context
            return (SharedPref.getInstance(appContext)
                .getSerializableValue(SP_AccountDataConfig, null, AccountDataConfig::class.java)
                ?: AccountDataConfig(appContext)).also { it.context = appContext }
        }
    }
}
