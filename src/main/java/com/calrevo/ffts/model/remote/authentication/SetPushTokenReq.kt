/*
 * Request body carrying an account ID, a client ID and push-token details for a platform and app.
 */
package com.calrevo.ffts.model.remote.authentication

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig

/**
 * ak, platform, push_token and app have no defaults, so every caller must pass them.
 */
data class SetPushTokenReq(
    var account_id: String? = AccountConfig.load(MainApplication.application)?.account_id ?: "",
    var ak: String?,
    var client_id: String? = "WMM01",
    var platform: String?,
    var push_token: String?,
    var app: String?
)
