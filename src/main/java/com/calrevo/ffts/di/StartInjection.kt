package com.calrevo.ffts.di

import com.calrevo.ffts.ui.main.DalleTroSplashScreenActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.SplashScreenActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import di.AccountHomeActivity_GeneratedInjector
import progress.IAMSplashInjector
import progress.LandingInjector
import progress.SplashScreenInjector

/** Part P01 (start and landing): its injectors, with nothing to set, and its ViewModels. */
interface StartInjection : SplashScreenInjector, LandingInjector, IAMSplashInjector, AccountHomeActivity_GeneratedInjector {
    override fun inject(activity: SplashScreenActivity) {}
    override fun inject(activity: LandingActivity) {}
    override fun inject(activity: DalleTroSplashScreenActivity) {}
    override fun injectAccountHomeActivity(activity: AccountHomeActivity) {}
}

val startViewModels: ViewModelBindings = mapOf(
)
