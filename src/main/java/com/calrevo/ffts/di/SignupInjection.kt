package com.calrevo.ffts.di

import com.calrevo.ffts.repository.SignupRepository
import com.calrevo.ffts.viewmodel.SignupConfirmViewModel

/** Sign-up: its ViewModels (SignupViewModel is bound in LoginInjection, OtpViewModel in CaptchaInjection). */
val signupViewModels: ViewModelBindings = mapOf(
    SignupConfirmViewModel::class.java to { app -> SignupConfirmViewModel(SignupRepository(app.apiService, app.beforeLoginService)) },
)
