package com.calrevo.ffts.model.local.account

import com.calrevo.ffts.model.constant.AccountTypeEnum
import android.content.Context
import com.calrevo.ffts.model.remote.account.AccountLoginResponse
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectResponse
import com.calrevo.ffts.model.remote.signup.CreateCustomerAccountResp
import com.calrevo.ffts.model.remote.signup.CreateGovAccountResp
import com.veldevex.core.model.locale.sharedpref.SharedPref
import java.io.Serializable

/**
 * The signed-in account (id, type, channel, status, display name) and the per-account flags the
 * screens keep, saved as one entry in SharedPref. load gives a fresh, logged-out config when
 * nothing is stored, so a login can always be saved into it.
 */
class AccountConfig private constructor(@Transient private var context: Context?) : Serializable {

    var account_id: String? = null
    var account_type_id: Int? = null
    var account_type: String? = null
    var account_channel_id: Int? = null
    var account_status_id: Int? = null
    var user_display_name: String? = null
    var is_permanent_account: Int? = null

    var timeVaryingPlanChecked: Boolean = false
    /** Whether the account's stored-value top-up is by the SBTS bank service; no response sets it yet. */
    var isSBTS: Boolean = false
    /** Whether the account was told about SMS notifications before it set them up. */
    var smsToastBeforeSetting: Boolean = false
    /** Whether the transaction list has shown its info dialog once. */
    var isTransactionInfoDisplayOnce: Boolean = false
    private var dsvaReached: Boolean = false

    val isDSVAReached: Boolean get() = dsvaReached

    fun setDSVAReached(reached: Boolean) {
        dsvaReached = reached
    }

    fun isTimeVaryingPlanChecked(): Boolean = timeVaryingPlanChecked

    fun isLoggedIn(): Boolean = !account_id.isNullOrEmpty()

    fun isTollTagAccount(): Boolean = account_type_id == AccountTypeEnum.TollTag.typeId

    fun saveLoginData(resp: AccountLoginResponse) = saveLoginData(
        resp.account_id, resp.account_type_id, resp.account_type, resp.account_channel_id,
        resp.account_status_id, resp.user_display_name, resp.is_permanent_account()
    )

    fun saveLoginData(resp: RVOLoginSelectResponse) = saveLoginData(
        resp.account_id, resp.account_type_id, null, resp.account_channel_id,
        resp.account_status_id, resp.user_display_name, resp.is_permanent_account
    )

    fun saveLoginData(resp: CreateCustomerAccountResp) = saveLoginData(
        resp.account_id, resp.account_type_id, resp.account_type, resp.account_channel_id,
        resp.account_status_id, resp.user_display_name, resp.is_permanent_account
    )

    fun saveLoginData(resp: CreateGovAccountResp) = saveLoginData(
        resp.account_id, resp.account_type_id, resp.account_type, resp.account_channel_id,
        resp.account_status_id, resp.user_display_name, resp.is_permanent_account
    )

    private fun saveLoginData(
        accountId: String?, accountTypeId: Int?, accountType: String?, channelId: Int?,
        statusId: Int?, displayName: String?, permanent: Int?
    ) {
        account_id = accountId
        account_type_id = accountTypeId
        account_type = accountType
        account_channel_id = channelId
        account_status_id = statusId
        user_display_name = displayName
        is_permanent_account = permanent
        saveIntoSharedPref()
    }

    fun saveIntoSharedPref() {
        context?.let { SharedPref.getInstance(it).setSerializableValue(SP_AccountConfig, this) }
    }

    /** Forgets the account and every flag kept for it. */
    fun logoutCleanData() {
        context?.let { SharedPref.getInstance(it).removeValue(SP_AccountConfig) }
    }

    companion object {
        private const val SP_AccountConfig = "SP_AccountConfig"

        /** Null only for a null context. */
        fun load(context: Context?): AccountConfig? {
            if (context == null) return null
            val appContext = context.applicationContext ?: context
            return (SharedPref.getInstance(appContext)
                .getSerializableValue(SP_AccountConfig, null, AccountConfig::class.java)
                ?: AccountConfig(appContext)).also { it.context = appContext }
        }
    }
}
