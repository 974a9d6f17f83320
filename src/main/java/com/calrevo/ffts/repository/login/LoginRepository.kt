/*
 * Sends account recovery and password change requests through BeforeLoginService, each signed over
 * its request's fields as a sorted map plus the operation name. The two forgot-credential calls go
 * through performNonTokenGetOperation. The password update goes through performGetOperation at
 * AuthenticationLevel.L2_AccessToken.
 */
package com.calrevo.ffts.repository.login

import com.calrevo.ffts.model.DataUtil
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.account.RequestForgotPwdReq
import com.calrevo.ffts.model.remote.account.RequestForgotUserNameReq
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.service.remote.performNonTokenGetOperation
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.api.BeforeLoginService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

class LoginRepository(private val beforeLoginService: BeforeLoginService) {

    fun requestForgotPwd(request: RequestForgotPwdReq) = performNonTokenGetOperation({
        // The !! throws NullPointerException if the request yields no map. Here the request
        // object, not the map, becomes the body.
        val genSecRq =
            SecureHeaderFactory().createHeaderFromSortedMap(DataUtil.objectToSortedMap(request)!!, "iwax117_request_forgot_password")
        beforeLoginService.iwax117_request_forgot_password(
            genSecRq.signature,
            genSecRq.timestamp,
            request
        )
    })

    fun requestForgotUserName(request: RequestForgotUserNameReq) = performNonTokenGetOperation({
        // The same sorted field map is signed and sent as the body
        val params = DataUtil.objectToSortedMap(request)!!
        val genSecRq =
            SecureHeaderFactory().createHeaderFromSortedMap(params, "iwax116_request_forgot_username")
        beforeLoginService.iwax116_request_forgot_username(
            genSecRq.signature,
            genSecRq.timestamp,
            params
        )
    })

    /**
     * Unlike the two calls above, this one is wrapped at the L2_AccessToken level, though it still
     * uses beforeLoginService.
     */
    fun updateAccountPassword(request: UpdateAccountPwdEncryptReq) = performGetOperation(AuthenticationLevel.L2_AccessToken, {
        // As with the forgot-username call, params is both signed and sent, so the body matches
        // what was signed.
        val params = DataUtil.objectToSortedMap(request)!!
        val genSecRq =
            SecureHeaderFactory().createHeaderFromSortedMap(
                params,
                "iwax010a_update_account_password"
            )
        beforeLoginService.iwax010a_update_account_password(
            genSecRq.signature,
            genSecRq.timestamp,
            params
        )
    })


}
