/*
 * Wires the profile and settings screens: preferences, password, PIN and OTP changes, contact
 * edits, the account-closure steps and sub-login accounts. The interface gathers thirteen fragment
 * injector contracts and fills each with an empty default, so fragments on these screens get
 * nothing set through this path. The map binds each settings ViewModel class to a factory that
 * reads services from the component passed in as c and constructs new repositories on every call.
 * Several factories rebuild the same AccountRepository from accountService, beforeLoginService and
 * apiService rather than sharing one instance.
 */
package com.calrevo.ffts.di

import app.injection.ChangePINFragmentInjector
import app.injection.ChangePasswordFragmentInjector
import app.injection.EditContactFragmentInjector
import app.injection.OtpVerificationFragmentInjector
import app.injection.PreferenceFragmentInjector
import app.injection.PreferenceVirtualFragmentInjector
import app.injection.ResetPwdOtpFragmentInjector
import app.injection.ResetResultFragmentInjector
import com.calrevo.ffts.login.dalletro.repository.DalleTroRepository
import com.calrevo.ffts.repository.OtpRepository
import com.calrevo.ffts.repository.account.ChangeAccountRepository
import com.calrevo.ffts.repository.payment.PaymentRepository
import com.calrevo.ffts.ui.setting.closure.AccountClosureViewModel
import com.calrevo.ffts.ui.setting.closure.CloseAccountBankFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountBankFragmentInjector
import com.calrevo.ffts.ui.setting.closure.CloseAccountDenyFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountDenyFragmentInjector
import com.calrevo.ffts.ui.setting.closure.CloseAccountFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountFragmentInjector
import com.calrevo.ffts.ui.setting.closure.CloseAccountResultFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountResultFragmentInjector
import com.calrevo.ffts.ui.setting.closure.CloseAccountVerificationFragment
import com.calrevo.ffts.ui.setting.closure.CloseAccountVerificationFragmentInjector
import com.calrevo.ffts.ui.setting.closure.CloseAccountViewModel
import com.calrevo.ffts.repository.account.AccountPreferenceRepository
import com.calrevo.ffts.repository.account.AccountRepository
import com.calrevo.ffts.ui.setting.preference.ChangePINFragment
import com.calrevo.ffts.ui.setting.preference.ChangePasswordFragment
import com.calrevo.ffts.ui.setting.preference.EditContactFragment
import com.calrevo.ffts.ui.setting.preference.OtpVerificationFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceViewModel
import com.calrevo.ffts.ui.setting.preference.PreferenceVirtualFragment
import com.calrevo.ffts.ui.setting.preference.PreferenceVirtualViewModel
import com.calrevo.ffts.ui.setting.preference.ResetPwdOtpFragment
import com.calrevo.ffts.ui.setting.preference.ResetResultFragment
import viewmodel.ChangePasswordViewModel
import app.viewmodel2.ChangeAccountViewModel
import viewmodel.ChangePinViewModel
import com.calrevo.ffts.viewmodel.account.AccountOtpViewModel
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.account.SubLoginAccountRepository
import com.calrevo.ffts.viewmodel.account.SubLoginAccountEditViewModel
import com.calrevo.ffts.viewmodel.account.SubLoginAccountViewModel

/** Profile and settings: its injectors, with nothing to set, and its ViewModels. */
interface ProfileInjection : PreferenceFragmentInjector, ResetPwdOtpFragmentInjector, ChangePasswordFragmentInjector,
    ChangePINFragmentInjector, ResetResultFragmentInjector, PreferenceVirtualFragmentInjector, CloseAccountDenyFragmentInjector,
    CloseAccountFragmentInjector, CloseAccountBankFragmentInjector, CloseAccountResultFragmentInjector, EditContactFragmentInjector, OtpVerificationFragmentInjector,
    CloseAccountVerificationFragmentInjector {
    /**
     * Each contract here uses its own method name, such as injectEditContactFragment, so unlike
     * the overloaded inject in other files these need no parameter type to be told apart; every
     * body is empty.
     */
    override fun injectEditContactFragment(fragment: EditContactFragment) {}
    override fun injectOtpVerificationFragment(fragment: OtpVerificationFragment) {}
    override fun injectPreferenceFragment(fragment: PreferenceFragment) {}
    override fun injectResetPwdOtpFragment(fragment: ResetPwdOtpFragment) {}
    override fun injectChangePasswordFragment(fragment: ChangePasswordFragment) {}
    override fun injectChangePINFragment(fragment: ChangePINFragment) {}
    override fun injectResetResultFragment(fragment: ResetResultFragment) {}
    /**
     * The virtual preference screen's hook is empty too; PreferenceVirtualViewModel below is built
     * without the DalleTroRepository that PreferenceViewModel receives.
     */
    override fun injectPreferenceVirtualFragment(fragment: PreferenceVirtualFragment) {}
    /**
     * The five close-account hooks, from deny through verification, are all no-ops; none of them
     * sets anything on its fragment.
     */
    override fun injectCloseAccountDenyFragment(fragment: CloseAccountDenyFragment) {}
    override fun injectCloseAccountFragment(fragment: CloseAccountFragment) {}
    override fun injectCloseAccountBankFragment(fragment: CloseAccountBankFragment) {}
    override fun injectCloseAccountResultFragment(fragment: CloseAccountResultFragment) {}
    /**
     * Last of the thirteen hooks. A new settings fragment needs its injector interface in the
     * supertype list and a body here; without a default body, every implementer of
     * ProfileInjection would have to supply one.
     */
    override fun injectCloseAccountVerificationFragment(fragment: CloseAccountVerificationFragment) {}
}

/**
 * Factories keyed by ViewModel class. CloseAccountViewModel and AccountClosureViewModel receive
 * the same four repository types built from the same services, each as separate instances.
 * ChangePasswordViewModel and ChangePinViewModel need only the preference repository on
 * accountService. AccountOtpViewModel and PreferenceViewModel also get a DalleTroRepository on the
 * two dalleTro APIs, and the sub-login edit ViewModel gets a MyVehicleRepository on apiService,
 * vttService and vehicleManagementService.
 */
val profileViewModels: ViewModelBindings = mapOf(
    PreferenceViewModel::class.java to { c ->
        PreferenceViewModel(
            AccountRepository(c.accountService, c.beforeLoginService, c.apiService),
            AccountPreferenceRepository(c.accountService),
            DalleTroRepository(c.dalleTroAccountApi, c.dalleTroLinkApi),
        )
    },
    ChangePasswordViewModel::class.java to { c -> ChangePasswordViewModel(AccountPreferenceRepository(c.accountService)) },
    PreferenceVirtualViewModel::class.java to { c ->
        PreferenceVirtualViewModel(AccountRepository(c.accountService, c.beforeLoginService, c.apiService), AccountPreferenceRepository(c.accountService))
    },
    CloseAccountViewModel::class.java to { c ->
        CloseAccountViewModel(
            AccountRepository(c.accountService, c.beforeLoginService, c.apiService), PaymentRepository(c.paymentService, c.paymentManagementService),
            ChangeAccountRepository(c.apiService, c.beforeLoginService), OtpRepository(c.apiService),
        )
    },
    AccountClosureViewModel::class.java to { c ->
        AccountClosureViewModel(
            AccountRepository(c.accountService, c.beforeLoginService, c.apiService), PaymentRepository(c.paymentService, c.paymentManagementService),
            ChangeAccountRepository(c.apiService, c.beforeLoginService), OtpRepository(c.apiService),
        )
    },
    ChangePinViewModel::class.java to { c -> ChangePinViewModel(AccountPreferenceRepository(c.accountService)) },
    AccountOtpViewModel::class.java to { c ->
        AccountOtpViewModel(AccountPreferenceRepository(c.accountService), OtpRepository(c.apiService), DalleTroRepository(c.dalleTroAccountApi, c.dalleTroLinkApi))
    },
    SubLoginAccountViewModel::class.java to { c -> SubLoginAccountViewModel(SubLoginAccountRepository(c.accountService)) },
    ChangeAccountViewModel::class.java to { c -> ChangeAccountViewModel(ChangeAccountRepository(c.apiService, c.beforeLoginService)) },
    SubLoginAccountEditViewModel::class.java to { c ->
        SubLoginAccountEditViewModel(SubLoginAccountRepository(c.accountService), MyVehicleRepository(c.apiService, c.vttService, c.vehicleManagementService))
    },
)
