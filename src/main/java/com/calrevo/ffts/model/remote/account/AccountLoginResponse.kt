/*
 * Serializable login response extending BaseResponse with nullable token, account and expiry
 * fields that all start null. is_permanent_account is private, so code reads and writes it only
 * through its two accessor functions.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.remote.BaseResponse
import java.io.Serializable

class AccountLoginResponse : BaseResponse(), Serializable {
    var access_token: String? = null
    var refresh_token: String? = null
    var user_display_name: String? = null
    var account_channel_id: Int? = null
    var account_type: String? = null
    var account_status_id: Int? = null
    var account_type_id: Int? = null
    var access_token_exipry_datetime: String? = null
    var account_id: String? = null

    private var is_permanent_account: Int? = null
    fun is_permanent_account(): Int? {
        return is_permanent_account
    }

    fun set_permanent_account(b: Int?) {
        is_permanent_account = b
    }
}
