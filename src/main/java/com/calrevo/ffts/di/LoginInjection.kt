/*
 * Registers the login, username, password-reset and virtual-account screens with the app's
 * components. LoginInjection implements fourteen injector interfaces with empty bodies, so any
 * component that implements it can serve those screens without setting anything on them.
 * loginViewModels maps four ViewModel classes to lambdas that build them on each call. The
 * repositories are new each time, over the singleton component's shared services. Which service a
 * repository receives decides which Retrofit, and so which token, its calls use.
 */
package com.calrevo.ffts.di

import app.account.recovery.AccountRecoveryViewModel
import app.brarero.ForgetPasswordOtpInjector
import app.brarero.RequestPasswordResultInjector
import app.brarero.ResetPwdInjector
import app.brarero.ResetPwdRequestInjector
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.SignupRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.repository.login.LoginRepository
import com.calrevo.ffts.repository.rov.RVORepository
import com.calrevo.ffts.ui.login.ForgetUsernameOtpFragment
import com.calrevo.ffts.ui.login.ForgetUsernameResultFragment
import com.calrevo.ffts.ui.login.LoginActivity
import com.calrevo.ffts.ui.login.LoginFragment
import com.calrevo.ffts.ui.login.LoginPagerFragment
import com.calrevo.ffts.ui.login.RequestUsernameFragment
import com.calrevo.ffts.ui.login.RequestUsernameTabFragment
import com.calrevo.ffts.ui.login.password.ForgetPasswordOtpFragment
import com.calrevo.ffts.ui.login.password.RequestPasswordResultFragment
import com.calrevo.ffts.ui.login.password.ResetPwdFragment
import com.calrevo.ffts.ui.login.password.ResetPwdRequestFragment
import com.calrevo.ffts.ui.rvo.login.RVOLoginTabFragment
import com.calrevo.ffts.ui.rvo.login.RVOLoginTabFragmentInjector
import com.calrevo.ffts.ui.rvo.login.RVOSelectAccountFragment
import com.calrevo.ffts.ui.rvo.login.RVOSelectAccountFragmentInjector
import com.calrevo.ffts.ui.rvo.login.RVOVerificationFragment
import com.calrevo.ffts.ui.rvo.login.RVOVerificationFragmentInjector
import com.calrevo.ffts.viewmodel.SignupViewModel
import com.calrevo.ffts.viewmodel.account.LoginFragmentViewModel
import login.injection.ForgetUsernameOtpFragmentInjector
import login.injection.ForgetUsernameResultFragmentInjector
import login.injection.LoginActivityInjector
import login.injection.LoginFragmentInjector
import login.injection.LoginPagerFragmentInjector
import login.injection.RequestUsernameFragmentInjector
import login.injection.RequestUsernameTabFragmentInjector
import viewmodel.VirtualAccountViewModel

/** Log in and recover: its injectors, with nothing to set, and its ViewModels. */
interface LoginInjection : LoginActivityInjector, ForgetUsernameResultFragmentInjector, LoginPagerFragmentInjector,
    LoginFragmentInjector, RequestUsernameFragmentInjector, RequestUsernameTabFragmentInjector,
    ForgetUsernameOtpFragmentInjector, ResetPwdRequestInjector, ForgetPasswordOtpInjector, ResetPwdInjector,
    RequestPasswordResultInjector, RVOLoginTabFragmentInjector, RVOVerificationFragmentInjector,
    RVOSelectAccountFragmentInjector {
    /**
     * Seven overloads share the name inject and differ only by parameter type. If two of the
     * injector interfaces declared inject for the same class, they would resolve to one body here.
     */
    override fun inject(activity: LoginActivity) {}
    override fun inject(fragment: ForgetUsernameResultFragment) {}
    override fun inject(fragment: LoginPagerFragment) {}
    override fun inject(fragment: LoginFragment) {}
    override fun inject(fragment: RequestUsernameFragment) {}
    override fun inject(fragment: RequestUsernameTabFragment) {}
    override fun inject(fragment: ForgetUsernameOtpFragment) {}
    /**
     * The password-reset and virtual-account injectors name their methods per screen, so these
     * overrides cannot collide with the inject overloads above.
     */
    override fun injectResetPwdRequestFragment(fragment: ResetPwdRequestFragment) {}
    override fun injectForgetPasswordOtpFragment(fragment: ForgetPasswordOtpFragment) {}
    override fun injectResetPwdFragment(fragment: ResetPwdFragment) {}
    override fun injectRequestPasswordResultFragment(fragment: RequestPasswordResultFragment) {}
    override fun injectRVOLoginTabFragment(fragment: RVOLoginTabFragment) {}
    override fun injectRVOVerificationFragment(fragment: RVOVerificationFragment) {}
    override fun injectRVOSelectAccountFragment(fragment: RVOSelectAccountFragment) {}
}

/**
 * AppComponent merges all parts with +, so a later part that lists one of these classes would
 * replace its entry here. VirtualAccountViewModel's OtpRepository gets apiTokenApiService, the
 * API-token client used for calls made before login. AccountRecoveryViewModel's OtpRepository gets
 * the session-token apiService instead. Swapping the two would send the OTP calls with the other
 * token.
 */
val loginViewModels: ViewModelBindings = mapOf(
    LoginFragmentViewModel::class.java to { c ->
        LoginFragmentViewModel(
            AccountRepository(c.accountService, c.beforeLoginService, c.apiService),
            MyVehicleRepository(c.apiService, c.vttService, c.vehicleManagementService),
            DalleTroRepository(c.dalleTroAccountApi, c.dalleTroLinkApi),
        )
    },
    VirtualAccountViewModel::class.java to { c ->
        VirtualAccountViewModel(RVORepository(c.beforeLoginService, c.apiService), OtpRepository(c.apiTokenApiService))
    },
    AccountRecoveryViewModel::class.java to { c ->
        AccountRecoveryViewModel(
            AccountPreferenceRepository(c.accountService), OtpRepository(c.apiService), LoginRepository(c.beforeLoginService),
        )
    },
    SignupViewModel::class.java to { c -> SignupViewModel(SignupRepository(c.apiService, c.beforeLoginService)) },
)
