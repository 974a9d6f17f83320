package com.calrevo.ffts.di

import com.calrevo.ffts.ui.login.LoginActivity
import login.injection.LoginActivityInjector

/** Part P05 (log in and recover): its injectors, with nothing to set, and its ViewModels. */
interface LoginInjection : LoginActivityInjector {
    override fun inject(activity: LoginActivity) {}
}

val loginViewModels: ViewModelBindings = mapOf(
)
