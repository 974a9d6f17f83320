package com.calrevo.ffts.di

import com.calrevo.ffts.repository.promotion.CalrevoAccountLoginRepository
import com.calrevo.ffts.repository.promotion.PromotionRepository
import com.calrevo.ffts.viewmodel.calrevo.LinkCalrevoAccountViewModel
import viewmodel.AccountLoginViewModel
import viewmodel.IdentityCheckViewModel
import viewmodel.PromotionViewModel

/** The promotions' ViewModels: the partner-account link (ewax903) and the special promotion (ewax901-905) on the session's API. */
val promotionViewModels: ViewModelBindings = mapOf(
    AccountLoginViewModel::class.java to { app -> AccountLoginViewModel(CalrevoAccountLoginRepository(app.apiService)) },
    LinkCalrevoAccountViewModel::class.java to { app -> LinkCalrevoAccountViewModel(CalrevoAccountLoginRepository(app.apiService)) },
    PromotionViewModel::class.java to { app -> PromotionViewModel(PromotionRepository(app.apiService)) },
    IdentityCheckViewModel::class.java to { app -> IdentityCheckViewModel(PromotionRepository(app.apiService)) },
)
