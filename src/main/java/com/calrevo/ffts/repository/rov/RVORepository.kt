/*
 * Sends two virtual-account login requests through BeforeLoginService, signed the same way: the
 * request's declared fields are read by reflection into a map keyed by field name, sorted by key,
 * and passed with an endpoint label to SecureHeaderFactory. The sorted map, not the request
 * object, is sent with the resulting signature and timestamp. selectVirtualAccount first encrypts
 * several fields with a new SessionCipher and, on success, stores login data and tokens;
 * virtualAccountLogin sends its request unchanged.
 */
package com.calrevo.ffts.repository.rov

import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.user.SessionAccessTokenData
import com.calrevo.ffts.model.remote.account.rvo.RVOLoginSelectEncryptReq
import com.calrevo.ffts.model.remote.account.rvo.VirtualAccountLoginReq
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

class RVORepository (private val service: BeforeLoginService,
                     private val apiService: ApiService) {

    /**
     * Fields are overwritten in place, so the caller's request object holds encrypted values
     * afterwards; a new cipher per call gives each attempt its own key-exchange payload in ak.
     */
    fun selectVirtualAccount(request: RVOLoginSelectEncryptReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, networkCall = {
        // 🔐 初始化 SessionCipher 並交換金鑰
        val cipher = SessionCipher()
        request.vrm = cipher.encryptSafe(request.vrm)
        request.ak = cipher.buildKeyExchangePayload()
        request.otp_ref_id = cipher.encryptSafe(request.otp_ref_id)
        request.otp_code = cipher.encryptSafe(request.otp_code)
        request.captcha_id = cipher.encryptSafe( request.captcha_id)
        request.captcha_text = cipher.encryptSafe( request.captcha_text)

        // Field values keyed by field name, sorted for signing
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in RVOLoginSelectEncryptReq::class.java.declaredFields) {
            // Fields are read only after encryption, so the signature covers the encrypted values
            // that are actually sent.
            field.isAccessible = true
            val value = field.get(request)
            fieldMap[field.name] = value?.toString()
        }
        val requestMap = fieldMap.toSortedMap()

        val header = SecureHeaderFactory().createHeaderFromSortedMap(requestMap,"iwax008a_virtual_account_login_select_account")

        service.iwax008a_virtual_account_login_select_account(
            header.signature,
            header.timestamp,
            requestMap
        )
    }, getCallResult = { result ->
        if (result != null && result.result == true) {
            // Only a result whose result flag is true is stored.
            val app = MainApplication.application
            // If AccountConfig.load returns null, login data is skipped but the tokens on the next
            // line are still saved.
            AccountConfig.load(app)?.saveLoginData(result)
            SessionAccessTokenData(result.access_token, result.access_token_exipry_datetime, result.refresh_token).save(app)
        }
    })

    /**
     * No field is encrypted here and no getCallResult is passed, so this method stores nothing
     * locally.
     */
    fun virtualAccountLogin(request: VirtualAccountLoginReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, networkCall = {
        // Field values keyed by field name, sorted for signing
        val fieldMap = LinkedHashMap<String, String?>()
        for (field in VirtualAccountLoginReq::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(request)
            fieldMap[field.name] = value?.toString()
        }
        val requestMap = fieldMap.toSortedMap()

        val header = SecureHeaderFactory().createHeaderFromSortedMap(requestMap,"iwax007_virtual_account_login")

        service.iwax007_virtual_account_login(
            header.signature,
            header.timestamp,
            requestMap
        )
    })
}
