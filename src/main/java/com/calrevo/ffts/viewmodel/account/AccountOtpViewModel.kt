/*
 * Passes account-preference and OTP requests from a screen straight to their repositories and adds
 * no logic of its own. Each public method returns whatever its repository call returns, so the
 * caller decides how to observe or consume the result. No call depends on another having run
 * first.
 */
package com.calrevo.ffts.viewmodel.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.model.remote.account.UpdateAccountDataReq
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository

class AccountOtpViewModel(
    private var accountPreferenceRepository: AccountPreferenceRepository,
    private var otpRepository: OtpRepository,
    private var dalleTroRepository: DalleTroRepository
) : ViewModel() {
    private var isProcessing = MutableLiveData(false)

    /**
     * Reads the stored account data from the preference repository. Nothing is cached in this view
     * model.
     */
    fun getAccountPreference() = accountPreferenceRepository.retrieveAccountData()

    /* UPDATE ACCOUNT PREFERENCE */
    fun updateAccountData(updAcntDataReq: UpdateAccountDataReq) = accountPreferenceRepository.updateAccountData(updAcntDataReq)

    /* RESEND OTP MESSAGE */
    fun resendOtpMessage(requestResendOtpMessageReq: RequestResendOtpMessageReq) = otpRepository.requestResendOtpMessage(requestResendOtpMessageReq)

    /* SEND OTP MESSAGE */
    fun sendOtpMessage(requestSendOtpMessageReq: RequestSendOtpMessageReq) = otpRepository.requestSendOtpMessage(requestSendOtpMessageReq)

    /* VALIDATE OTP */
    fun validateOtp(validateOtpReq: ValidateOtpReq) = otpRepository.validateOtp(validateOtpReq)
}
