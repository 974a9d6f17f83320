package com.calrevo.ffts.di

import com.calrevo.ffts.ui.login.ForgetUsernameResultFragment
import com.calrevo.ffts.ui.login.LoginActivity
import login.injection.ForgetUsernameResultFragmentInjector
import login.injection.LoginActivityInjector

/** Part P05 (log in and recover): its injectors, with nothing to set, and its ViewModels. */
interface LoginInjection : LoginActivityInjector, ForgetUsernameResultFragmentInjector {
    override fun inject(activity: LoginActivity) {}
    override fun inject(fragment: ForgetUsernameResultFragment) {}
}

val loginViewModels: ViewModelBindings = mapOf(
)
