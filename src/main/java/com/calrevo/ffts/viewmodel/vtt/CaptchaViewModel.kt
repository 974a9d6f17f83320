/*
 * Forwards captcha image, captcha audio and recaptcha validation requests to ApplyVTTRepository
 * and returns its LiveData unchanged. It also copies captcha data into the stored
 * ApplyVehicleTagVariable by loading it, changing it and saving it again.
 */
package com.calrevo.ffts.viewmodel.vtt

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavResp
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateResp
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptchaViewModel(private val repository: ApplyVTTRepository) : ViewModel() {

    fun requestCaptcha(request: BeforeLoginBaseRequest) = repository.getCaptchaImg(request)

    fun getCaptchaWav(request: GetCaptchaWavReq) : LiveData<Resource<GetCaptchaWavResp>> {
        return repository.getCaptchaWav(request)
    }

    fun updateCaptchaDataIntoVTTData(data: CaptchaData) {
        // Runs on Dispatchers.IO. If load returns null, nothing is stored.
        CoroutineScope(Dispatchers.IO).launch {
            val freshData = ApplyVehicleTagVariable.load(MainApplication.application)
            // setCaptchaData must come before persist, or the saved copy would not hold the
            // captcha. Other code that loads ApplyVehicleTagVariable sees the change only after
            // persist returns.
            freshData?.setCaptchaData(data)
            freshData?.persist()
        }.invokeOnCompletion { }
    }

    fun validateRecaptcha(request: RecaptchaValidateReq) : LiveData<Resource<RecaptchaValidateResp>> {
        return repository.validateCaptcha(request)
    }
}
