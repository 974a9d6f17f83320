/*
 * Wires the transaction list, its filters and statements. The interface implements six injector
 * contracts with empty defaults; the statement one uses the overloaded name inject, and the five
 * filter-selection ones have distinct names. The map builds the transaction, detail and statement
 * ViewModels on paymentService alone, and the filter-select ViewModel on a vehicle repository plus
 * a filter repository. TransactionFilterViewModel is built with no arguments, its factory ignoring
 * the component it is given.
 */
package com.calrevo.ffts.di

import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.StatementRepository
import com.calrevo.ffts.repository.transaction.TransactionFilterRepository
import com.calrevo.ffts.repository.transaction.TransactionRepository
import com.calrevo.ffts.ui.transaction.filter.TransactionFilterViewModel
import com.calrevo.ffts.ui.transaction.statement.StatementFragment
import com.calrevo.ffts.ui.transaction.statement.StatementFragmentInjector
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectChargedToFragment
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectChargedToInjector
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectLocationFragment
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectLocationInjector
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectPayerFragment
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectPayerInjector
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectVehicleFragment
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectVehicleInjector
import com.calrevo.ffts.ui.transaction.filter.selection.FilterSelectViewModel
import com.calrevo.ffts.ui.transaction.filter.selection.FilterVehicleTypeFragment
import com.calrevo.ffts.ui.transaction.filter.selection.FilterVehicleTypeInjector
import com.calrevo.ffts.viewmodel.StatementViewModel
import com.calrevo.ffts.viewmodel.transaction.TransactionDetailsViewModel
import com.calrevo.ffts.viewmodel.transaction.TransactionViewModel

/** Transactions, filters and statements: its injectors. */
interface TransactionInjection : StatementFragmentInjector, FilterSelectChargedToInjector, FilterSelectPayerInjector,
    FilterSelectLocationInjector, FilterSelectVehicleInjector, FilterVehicleTypeInjector {
    /**
     * Empty: nothing is set on the statement fragment.
     */
    override fun inject(statementFragment: StatementFragment) {}
    /**
     * The five filter-selection hooks, for charged-to, payer, location, vehicle and vehicle type,
     * are all no-ops and share the parameter name injected.
     */
    override fun injectFilterSelectChargedToFragment(injected: FilterSelectChargedToFragment) {}
    override fun injectFilterSelectPayerFragment(injected: FilterSelectPayerFragment) {}
    override fun injectFilterSelectLocationFragment(injected: FilterSelectLocationFragment) {}
    override fun injectFilterSelectVehicleFragment(injected: FilterSelectVehicleFragment) {}
    /**
     * A new filter fragment needs its injector in the supertype list and an override here; without
     * a default body, implementers would have to write it.
     */
    override fun injectFilterVehicleTypeFragment(injected: FilterVehicleTypeFragment) {}
}

/** Transactions, filters and statements: its ViewModels. */
val transactionViewModels: ViewModelBindings = mapOf(
    TransactionViewModel::class.java to { app -> TransactionViewModel(TransactionRepository(app.paymentService)) },
    TransactionDetailsViewModel::class.java to { app -> TransactionDetailsViewModel(TransactionRepository(app.paymentService)) },
    TransactionFilterViewModel::class.java to { TransactionFilterViewModel() },
    FilterSelectViewModel::class.java to { app ->
        FilterSelectViewModel(
            MyVehicleRepository(app.apiService, app.vttService, app.vehicleManagementService),
            TransactionFilterRepository(app.paymentService),
        )
    },
    StatementViewModel::class.java to { app -> StatementViewModel(StatementRepository(app.paymentService)) },
)
