package com.calrevo.ffts.di

import com.calrevo.ffts.repository.promotion.CalrevoAccountLoginRepository
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel
import viewmodel.AccountLoginViewModel

/** Part P15's ViewModels: the partner-account link (ewax903) on the session's API. */
val promotionViewModels: ViewModelBindings = mapOf(
    AccountLoginViewModel::class.java to { app -> AccountLoginViewModel(CalrevoAccountLoginRepository(app.apiService)) },
    LinkCalrevoAccountViewModel::class.java to { app -> LinkCalrevoAccountViewModel(CalrevoAccountLoginRepository(app.apiService)) },
)
