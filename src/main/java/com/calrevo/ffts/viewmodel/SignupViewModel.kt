/*
 * Forwards each sign-up request to SignupRepository and returns its result unchanged, holding no
 * state. The requests are government and temporary customer account creation, the OTP send, resend
 * and validate steps, and login-name checks.
 */
package com.calrevo.ffts.viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.model.remote.signup.CreateGovAccountReq
import com.calrevo.ffts.model.remote.signup.CreateTempCustomerAccountReq
import com.calrevo.ffts.model.remote.signup.VerifyLoginNameReq
import com.calrevo.ffts.repository.SignupRepository

class SignupViewModel(
    private var signupRepository: SignupRepository
) : ViewModel() {

    fun createGovAccount(request: CreateGovAccountReq) =
        signupRepository.createGovAccount(request)

    /**
     * Maps to the repository's createTemporaryCustomerAccount, whose name differs from this
     * method's.
     */
    fun createTempCustomerAccount(request : CreateTempCustomerAccountReq) =
        signupRepository.createTemporaryCustomerAccount(request)

    /**
     * The three OTP methods forward to the same repository calls as OtpViewModel's.
     */
    fun resendOtpMessage(request : RequestResendOtpMessageReq) =
        signupRepository.requestResendOtpMessage(request)

    fun sendOtpMessage(request : RequestSendOtpMessageReq) =
        signupRepository.requestSendOtpMessage(request)

    fun validateOtp(request : ValidateOtpReq) =
        signupRepository.validateOtp(request)

    /**
     * Calls verifyAccountLoginNameV2 on the repository.
     */
    fun verifyLoginName(request : VerifyLoginNameReq) =
        signupRepository.verifyAccountLoginNameV2(request)
}
