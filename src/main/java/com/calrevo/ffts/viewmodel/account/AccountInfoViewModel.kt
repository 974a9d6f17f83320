/*
 * Lets the account information screen load and update the user's account data and send, resend and
 * check OTPs. OTP calls go to OtpRepository and account data calls go to
 * AccountPreferenceRepository. Each method returns that repository's LiveData of Resource without
 * changing it. The class does not link the steps, so any check that an OTP was validated before
 * the update is sent must be done by the caller.
 */
package com.calrevo.ffts.viewmodel.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.calrevo.ffts.model.remote.account.UpdateAccountDataReq
import com.calrevo.ffts.model.remote.otp.RequestReSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.RequestResendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageReq
import com.calrevo.ffts.model.remote.otp.RequestSendOtpMessageResp
import com.calrevo.ffts.model.remote.otp.ValidateOtpReq
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository

class AccountInfoViewModel(
    private var accountPreferenceRepository: AccountPreferenceRepository,
    private var otpRepository: OtpRepository,
    private var dalleTroRepository: DalleTroRepository
) : ViewModel() {
    private var loading = MutableLiveData(false)

    fun resendOtp(request: RequestResendOtpMessageReq): LiveData<Resource<RequestReSendOtpMessageResp>> =
        this.otpRepository.requestResendOtpMessage(request)

    fun sendOtp(request: RequestSendOtpMessageReq): LiveData<Resource<RequestSendOtpMessageResp>> =
        this.otpRepository.requestSendOtpMessage(request)

    fun getAccountData(): LiveData<Resource<RetrieveAccountDataResp>> = this.accountPreferenceRepository.retrieveAccountData()

    /**
     * The result is a plain BaseResponse, so the caller gets only status fields back and not the
     * updated account data.
     */
    fun updateAccountData(request: UpdateAccountDataReq): LiveData<Resource<BaseResponse>> =
        this.accountPreferenceRepository.updateAccountData(request)

    /**
     * Unlike the signup flow, where validateOtp gives a ValidateOtpResp, the result here is a
     * plain BaseResponse.
     */
    fun validateOtp(request: ValidateOtpReq): LiveData<Resource<BaseResponse>> = this.otpRepository.validateOtp(request)
}
