package com.calrevo.ffts.viewmodel.vtt

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.authentication.CaptchaData
import com.calrevo.ffts.model.remote.BeforeLoginBaseRequest
import com.calrevo.ffts.model.remote.vtt.recaptcha.GetCaptchaWavReq
import com.calrevo.ffts.model.remote.vtt.recaptcha.RecaptchaValidateReq
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.ui.applyvehicletag.ApplyVehicleTagVariable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptchaViewModel(private val repository: ApplyVTTRepository) : ViewModel() {

    fun requestCaptcha(request: BeforeLoginBaseRequest) = repository.getCaptchaImg(request)

    /**
     * The element type is erased to *, so callers must cast the emitted value themselves.
     */
    fun getCaptchaWav(request: GetCaptchaWavReq) : LiveData<*> {
        return repository.getCaptchaWav(request)
    }

    fun updateCaptchaDataIntoVTTData(data: CaptchaData) {
        // Runs on Dispatchers.IO. If getInstance returns null, nothing is stored.
        CoroutineScope(Dispatchers.IO).launch {
            val freshData = ApplyVehicleTagVariable.getInstance(MainApplication.getInstance())
            // Assign before persist so the new captcha is the one written.
            freshData?.captchaData = data
            freshData?.persist()
        }.invokeOnCompletion { }
    }

    fun validateRecaptcha(request: RecaptchaValidateReq) : LiveData<*> {
        return repository.validateCaptcha(request)
    }
}
