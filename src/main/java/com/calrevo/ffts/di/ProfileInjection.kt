package com.calrevo.ffts.di

import app.injection.ChangePINFragmentInjector
import app.injection.ChangePasswordFragmentInjector
import app.injection.PreferenceFragmentInjector
import app.injection.ResetPwdOtpFragmentInjector
import app.injection.ResetResultFragmentInjector
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.ui.setting.preference.ChangePINFragment
import com.calrevo.ffts.ui.setting.preference.ChangePasswordFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceViewModel
import com.calrevo.ffts.ui.setting.preference.ResetPwdOtpFragment
import com.calrevo.ffts.ui.setting.preference.ResetResultFragment
import viewmodel.ChangePasswordViewModel
import viewmodel.ChangePinViewModel

/** Part P13 (profile and settings, jobs 58-68): its injectors, with nothing to set, and its ViewModels. */
interface ProfileInjection : PreferenceFragmentInjector, ResetPwdOtpFragmentInjector, ChangePasswordFragmentInjector,
    ChangePINFragmentInjector, ResetResultFragmentInjector {
    override fun injectPreferenceFragment(fragment: PreferenceFragment) {}
    override fun injectResetPwdOtpFragment(fragment: ResetPwdOtpFragment) {}
    override fun injectChangePasswordFragment(fragment: ChangePasswordFragment) {}
    override fun injectChangePINFragment(fragment: ChangePINFragment) {}
    override fun injectResetResultFragment(fragment: ResetResultFragment) {}
}

val profileViewModels: ViewModelBindings = mapOf(
    PreferenceViewModel::class.java to { c ->
        PreferenceViewModel(
            AccountRepository(c.accountService, c.beforeLoginService, c.apiService),
            AccountPreferenceRepository(c.accountService),
            DalleTroRepository(c.dalleTroAccountApi, c.dalleTroLinkApi),
        )
    },
    ChangePasswordViewModel::class.java to { c -> ChangePasswordViewModel(AccountPreferenceRepository(c.accountService)) },
    ChangePinViewModel::class.java to { c -> ChangePinViewModel(AccountPreferenceRepository(c.accountService)) },
)
