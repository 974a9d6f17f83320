/*
 * Wires the pairing, fleet and account-approval screens: one interface collects ten injector
 * contracts and answers each with an empty default body, and a map ties three ViewModel classes to
 * factories that build them from the component. Most of the fragment injectors share the
 * overloaded name inject and are told apart only by the fragment type of the parameter; the
 * driver-vehicle pairing one has its own method name. Because the bodies are interface defaults, a
 * class that implements PairingInjection needs no code of its own for them.
 */
package com.calrevo.ffts.di

import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.ui.approval.designated.approved.DesignatedApprovedFragment
import com.calrevo.ffts.ui.approval.designated.approved.DesignatedApprovedInjector
import com.calrevo.ffts.ui.approval.designated.pending.DesignatedPendingFragment
import com.calrevo.ffts.ui.pairing.designated.DriverAvailableVehicleFragment
import com.calrevo.ffts.ui.pairing.designated.DriverAvailableVehicleInjector
import com.calrevo.ffts.ui.pairing.designated.DriverCheckInStatusFragment
import com.calrevo.ffts.ui.pairing.designated.DriverSingleCheckInHistoryFragment
import com.calrevo.ffts.ui.pairing.designated.DriverSingleCheckInHistoryInjector
import com.calrevo.ffts.ui.approval.driver.version2.pending.DriverPendingFragment
import com.calrevo.ffts.ui.approval.driver.version2.pending.DriverPendingFragmentInjector
import com.calrevo.ffts.ui.pairing.designated.DriverVehicleGroupFragment
import com.calrevo.ffts.ui.pairing.designated.DriverVehicleGroupInjector
import com.calrevo.ffts.ui.pairing.designated.DriverCheckInStatusInjector
import com.calrevo.ffts.ui.pairing.designated.VehiclePairedFragment
import com.calrevo.ffts.ui.pairing.designated.VehiclePairedInjector
import com.calrevo.ffts.ui.pairing.designated.VehicleCheckInHistoryFragment
import com.calrevo.ffts.ui.pairing.designated.VehicleCheckInHistoryInjector
import com.calrevo.ffts.ui.pairing.driver.fragment.DriverVehiclePairingFragment
import com.calrevo.ffts.ui.pairing.driver.fragment.DriverVehiclePairingFragmentInjector
import injectors.DesignatedPendingInjector
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel
import com.calrevo.ffts.viewmodel.pairing.AccountApprovalDetailsViewModel

/** Pairing, fleets and account approvals: its injectors and ViewModels. */
interface PairingInjection : DesignatedPendingInjector, DesignatedApprovedInjector, DriverCheckInStatusInjector, VehiclePairedInjector, VehicleCheckInHistoryInjector, DriverVehiclePairingFragmentInjector, DriverAvailableVehicleInjector, DriverVehicleGroupInjector, DriverSingleCheckInHistoryInjector, DriverPendingFragmentInjector {
    /**
     * Empty body: calling it leaves the fragment untouched, and the same holds for every override
     * below.
     */
    override fun inject(fragment: DesignatedPendingFragment) {}
    override fun inject(fragment: DesignatedApprovedFragment) {}
    override fun inject(fragment: DriverCheckInStatusFragment) {}
    override fun inject(fragment: VehiclePairedFragment) {}
    override fun inject(fragment: VehicleCheckInHistoryFragment) {}
    /**
     * Named differently from its neighbours because its interface declares
     * injectDriverVehiclePairingFragment rather than an inject overload.
     */
    override fun injectDriverVehiclePairingFragment(fragment: DriverVehiclePairingFragment) {}
    override fun inject(fragment: DriverAvailableVehicleFragment) {}
    override fun inject(fragment: DriverVehicleGroupFragment) {}
    override fun inject(fragment: DriverSingleCheckInHistoryFragment) {}
    override fun inject(fragment: DriverPendingFragment) {}
}

/**
 * Factories keyed by ViewModel class, each building new repositories from the component's services
 * per call. PairingViewModel and AccountApprovalDetailsViewModel get the same repository type on
 * apiService and pairingService, while the approval ViewModel's repository also takes
 * accountService.
 */
val pairingViewModels: ViewModelBindings = mapOf(
    AccountApprovalViewModel::class.java to { app ->
        AccountApprovalViewModel(AccountApprovalRepository(app.accountService, app.apiService, app.pairingService))
    },
    PairingViewModel::class.java to { app -> PairingViewModel(PairingRepository(app.apiService, app.pairingService)) },
    AccountApprovalDetailsViewModel::class.java to { app -> AccountApprovalDetailsViewModel(PairingRepository(app.apiService, app.pairingService)) },
)
