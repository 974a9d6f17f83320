/*
 * Forwards the one-time-password steps of sign-up (send, resend and validate) to the shared
 * SignupRepository and returns whatever that call returns, adding no state or logic of its own.
 */
package com.calrevo.ffts.viewmodel

import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.repository.SignupRepository

class OtpViewModel(
    private var signupRepository: SignupRepository
) : ViewModel() {

    fun resendOtpMessage(request : RequestResendOtpMessageReq) =
        signupRepository.requestResendOtpMessage(request)

    fun sendOtpMessage(request : RequestSendOtpMessageReq) =
        signupRepository.requestSendOtpMessage(request)

    fun validateOtp(request : ValidateOtpReq) =
        signupRepository.validateOtp(request)
}
