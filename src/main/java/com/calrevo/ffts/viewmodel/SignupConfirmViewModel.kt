/*
 * Lets the signup confirmation step create an account, send or resend an OTP, check the OTP and
 * verify a login name. Every method passes its request to SignupRepository and returns that
 * repository's LiveData of Resource, so the screen watches each call's progress and result there.
 * This class keeps no state between calls, so any order of steps, such as sending an OTP before
 * checking it, is up to the calling screen.
 */
package com.calrevo.ffts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpResp
import com.calrevo.ffts.model.remote.signup.CreateCustomerAccountResp
import com.calrevo.ffts.model.remote.signup.CreateGovAccountReq
import com.calrevo.ffts.model.remote.signup.CreateGovAccountResp
import com.calrevo.ffts.model.remote.signup.CreateTempCustomerAccountReq
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameResp
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.repository.SignupRepository

class SignupConfirmViewModel(private var signupRepository: SignupRepository) : ViewModel() {
    fun createGovAccount(request: CreateGovAccountReq): LiveData<Resource<CreateGovAccountResp>> =
        this.signupRepository.createGovAccount(request)

    /**
     * The response type is CreateCustomerAccountResp, not a temporary-account type, so callers
     * read the result through that class.
     */
    fun createTempCustomerAccount(request: CreateTempCustomerAccountReq): LiveData<Resource<CreateCustomerAccountResp>> =
        this.signupRepository.createTemporaryCustomerAccount(request)

    /**
     * Resend has its own request and response types, separate from sendOtp, and goes to a separate
     * repository method.
     */
    fun resendOtp(request: RequestResendOtpMessageReq): LiveData<Resource<RequestReSendOtpMessageResp>> =
        this.signupRepository.requestResendOtpMessage(request)

    fun sendOtp(request: RequestSendOtpMessageReq): LiveData<Resource<RequestSendOtpMessageResp>> =
        this.signupRepository.requestSendOtpMessage(request)

    fun validateOtp(request: ValidateOtpReq): LiveData<Resource<ValidateOtpResp>> =
        this.signupRepository.validateOtp(request)

    /**
     * Calls the repository's V2 login-name check; the method name here does not show which version
     * is used.
     */
    fun verifyLoginName(request: VerifyLoginNameReq): LiveData<Resource<VerifyLoginNameResp>> =
        this.signupRepository.verifyAccountLoginNameV2(request)

}
