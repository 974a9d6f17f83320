package com.calrevo.ffts.di

import com.calrevo.ffts.repository.SignupRepository
import com.calrevo.ffts.repository.vtt.ApplyVTTRepository
import com.calrevo.ffts.viewmodel.OtpViewModel
import com.calrevo.ffts.viewmodel.vtt.CaptchaViewModel

/** Part P04's captcha and OTP entry (jobs 13, 14): their ViewModels. */
val captchaViewModels: ViewModelBindings = mapOf(
    CaptchaViewModel::class.java to { app -> CaptchaViewModel(ApplyVTTRepository(app.vttService, app.reCaptchaService)) },
    OtpViewModel::class.java to { app -> OtpViewModel(SignupRepository(app.apiService, app.beforeLoginService)) },
)
