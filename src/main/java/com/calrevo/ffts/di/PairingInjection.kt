package com.calrevo.ffts.di

import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.viewmodel.PairingViewModel
import com.calrevo.ffts.viewmodel.account.AccountApprovalViewModel

/** Part P09, pairing, fleets and account approvals (jobs 35-39): its ViewModels. */
val pairingViewModels: ViewModelBindings = mapOf(
    AccountApprovalViewModel::class.java to { app ->
        AccountApprovalViewModel(AccountApprovalRepository(app.accountService, app.apiService, app.pairingService))
    },
    PairingViewModel::class.java to { app -> PairingViewModel(PairingRepository(app.apiService, app.pairingService)) },
)
