package com.calrevo.ffts.di

import com.calrevo.ffts.repository.SignupRepository
import com.calrevo.ffts.viewmodel.SignupConfirmViewModel

/** Part P06 (sign-up, jobs 21, 22): its ViewModels (SignupViewModel is part P05's, OtpViewModel the captcha part's). */
val signupViewModels: ViewModelBindings = mapOf(
    SignupConfirmViewModel::class.java to { app -> SignupConfirmViewModel(SignupRepository(app.apiService, app.beforeLoginService)) },
)
