package com.calrevo.ffts.di

import com.calrevo.ffts.repository.SignupRepository
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.viewmodel.OtpViewModel
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel

/** The captcha and OTP entry: their ViewModels. */
val captchaViewModels: ViewModelBindings = mapOf(
    CaptchaViewModel::class.java to { app -> CaptchaViewModel(ApplyVTTRepository(app.vttService, app.reCaptchaService)) },
    OtpViewModel::class.java to { app -> OtpViewModel(SignupRepository(app.apiService, app.beforeLoginService)) },
)
