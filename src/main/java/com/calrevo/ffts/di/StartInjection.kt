/*
 * Wires the app's start-up screens. The splash, landing, alternate splash and account home
 * activities and the new-version fragment get empty injector bodies, and two ViewModels get
 * factories. MainViewModel's factory builds five repositories spanning the pre-login, DalleTro,
 * vehicle and survey services, two of them on beforeLoginService.
 */
package com.calrevo.ffts.di

import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.BackendLogRepository
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.landing.LandingRepository
import com.calrevo.ffts.repository.onlinesurvey.OnlineSurveyRepository
import com.calrevo.ffts.ui.main.DalleTroSplashScreenActivity
import com.calrevo.ffts.ui.main.LandingActivity
import com.calrevo.ffts.ui.main.SplashScreenActivity
import com.calrevo.ffts.ui.main.accounthome.AccountHomeActivity
import com.calrevo.ffts.ui.main.landing.NewVersionAvailableFragment
import com.calrevo.ffts.ui.main.landing.NewVersionAvailableFragmentInjector
import com.calrevo.ffts.ui.main.splash.SplashScreenViewModel
import com.calrevo.ffts.viewmodel.MainViewModel
import di.AccountHomeActivity_GeneratedInjector
import progress.IAMSplashInjector
import progress.LandingInjector
import progress.SplashScreenInjector

/** Start and landing: its injectors, with nothing to set, and its ViewModels. */
interface StartInjection : SplashScreenInjector, LandingInjector, IAMSplashInjector, AccountHomeActivity_GeneratedInjector,
    NewVersionAvailableFragmentInjector {
    /**
     * The three activity hooks share the name inject and are overloaded by activity type; all are
     * empty.
     */
    override fun inject(activity: SplashScreenActivity) {}
    override fun inject(activity: LandingActivity) {}
    override fun inject(activity: DalleTroSplashScreenActivity) {}
    /**
     * Uses its own method name, as AccountHomeActivity_GeneratedInjector declares it; empty like
     * the rest.
     */
    override fun injectAccountHomeActivity(activity: AccountHomeActivity) {}
    override fun injectNewVersionAvailableFragment(fragment: NewVersionAvailableFragment) {}
}

/**
 * SplashScreenViewModel gets only an AccountRepository on accountService, beforeLoginService and
 * apiService; each factory call constructs new repositories.
 */
val startViewModels: ViewModelBindings = mapOf(
    MainViewModel::class.java to { app ->
        MainViewModel(
            LandingRepository(app.beforeLoginService),
            BackendLogRepository(app.beforeLoginService),
            DalleTroRepository(app.dalleTroAccountApi, app.dalleTroLinkApi),
            MyVehicleRepository(app.apiService, app.vttService, app.vehicleManagementService),
            OnlineSurveyRepository(app.onlineSurveyService, app.preLoginOnlineSurveyService)
        )
    },
    SplashScreenViewModel::class.java to { app -> SplashScreenViewModel(AccountRepository(app.accountService, app.beforeLoginService, app.apiService)) },
)
