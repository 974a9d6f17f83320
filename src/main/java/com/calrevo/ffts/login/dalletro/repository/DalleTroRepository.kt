/*
 * Links the account with DalleTro through two APIs. Each call puts its parameters in a key-sorted
 * map and has SecureHeaderFactory sign that map under the call's own name. It then sends the
 * signature, the timestamp and the same map. Login and de-link run through performGetOperation at
 * the L2 access-token level, and only login has a result step, which stores the account and the
 * session tokens. The account calls take the account id that AccountConfig keeps from a login.
 */
package com.calrevo.ffts.login.dalletro.repository

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import app.dalletro.api.DalleTroAccountApi
import app.dalletro.api.DalleTroLinkApi
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.login.dalletro.model.DalleTroAccountStatusResp
import com.calrevo.ffts.login.dalletro.model.request.LoginWithDalleTroReq
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * The account's link with the external digital ID ("DalleTro"): login with the code it hands
 * back, the link status and its removal.
 */
class DalleTroRepository(
    private val accountApi: DalleTroAccountApi,
    private val linkApi: DalleTroLinkApi
) {
    /** Logs in with the code of the app link; the session is saved as after a password login. */
    fun loginWithDalleTro(request: LoginWithDalleTroReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, networkCall = {
        val cipher = SessionCipher()
        val params = sortedMapOf<String, String?>(
            "ak" to cipher.buildKeyExchangePayload(),
            "businessID" to (request.businessID ?: ""),
            "client_id" to (request.client_id ?: "WMM01"),
            "code" to cipher.encryptSafe(request.code ?: ""),
            "code_verifier" to cipher.encryptSafe(request.code_verifier ?: ""),
            "state" to (request.state ?: "")
        )
        val header = SecureHeaderFactory().createHeaderFromSortedMap(params, "dalletro_login")
        linkApi.loginWithDalleTro(header.signature, header.timestamp, params)
    }, getCallResult = { result ->
        if (result != null && result.result == true) {
            // Only a non-null response with result true is saved; a false or null one leaves the
            // stored account and tokens unchanged.
            val app = MainApplication.application
            // load gives a new, logged-out config when none is stored, so saveLoginData fills it
            // and writes it to SharedPref.
            AccountConfig.load(app)?.saveLoginData(result)
            SessionAccessTokenData(result.access_token, result.access_token_exipry_datetime, result.refresh_token).save(app)
        }
    })

    suspend fun accountStatusV2(): DalleTroAccountStatusResp? {
        val header = SecureHeaderFactory().createHeaderFromSortedMap(accountParams(), "dalletro_account_status")
        // accountParams() is read again here, so the sent map equals the signed one only while the
        // stored account id stays the same between the two reads.
        return accountApi.accountStatus(header.signature, header.timestamp, accountParams()).body()
    }

    /**
     * There is no result step, so a de-link changes no local state.
     */
    fun dalleTroDeLink() = performGetOperation(AuthenticationLevel.L2_AccessToken, networkCall = {
        val params = accountParams()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(params, "dalletro_de_link")
        accountApi.deLink(header.signature, header.timestamp, params)
    })

    /**
     * With no stored account id the map is {"account_id": ""}, which is still signed and sent.
     */
    private fun accountParams() =
        sortedMapOf<String, String?>("account_id" to (AccountConfig.load(MainApplication.application)?.account_id ?: ""))
}
