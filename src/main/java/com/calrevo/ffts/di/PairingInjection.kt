package com.calrevo.ffts.di

import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.ui.approval.designated.approved.DesignatedApprovedFragment
import com.calrevo.ffts.ui.approval.designated.approved.DesignatedApprovedInjector
import com.calrevo.ffts.ui.approval.designated.pending.DesignatedPendingFragment
import injectors.DesignatedPendingInjector
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel

/** Part P09, pairing, fleets and account approvals (jobs 35-39): its injectors and ViewModels. */
interface PairingInjection : DesignatedPendingInjector, DesignatedApprovedInjector {
    override fun inject(fragment: DesignatedPendingFragment) {}
    override fun inject(fragment: DesignatedApprovedFragment) {}
}

val pairingViewModels: ViewModelBindings = mapOf(
    AccountApprovalViewModel::class.java to { app ->
        AccountApprovalViewModel(AccountApprovalRepository(app.accountService, app.apiService, app.pairingService))
    },
    PairingViewModel::class.java to { app -> PairingViewModel(PairingRepository(app.apiService, app.pairingService)) },
)
