/*
 * Registers the driver-card filter screens. Both fragment injectors get empty inject methods.
 * driverCardFilterViewModels builds VehicleClassFilterViewModel from a vehicle repository over the
 * component's API, tag and vehicle-management services.
 */
package com.calrevo.ffts.di

import app.driver.card.DriverCardFilterFragmentInjector
import app.driver.card.FilterVehicleClassFragmentInjector
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.ui.driver_card.DriverCardFilterFragment
import com.calrevo.ffts.ui.driver_card.FilterVehicleClassFragment
import com.calrevo.ffts.ui.driver_card.viewmodel.VehicleClassFilterViewModel

/** The driver cards' filter: its injectors and ViewModel. */
interface DriverCardFilterInjection : DriverCardFilterFragmentInjector, FilterVehicleClassFragmentInjector {
    override fun injectDriverCardFilterFragment(driverCardFilterFragment: DriverCardFilterFragment) {}
    override fun injectFilterVehicleClassFragment(filterVehicleClassFragment: FilterVehicleClassFragment) {}
}

/**
 * Each lookup builds a new repository, while the services come from the shared component c.
 */
val driverCardFilterViewModels: ViewModelBindings = mapOf(
    VehicleClassFilterViewModel::class.java to { c ->
        VehicleClassFilterViewModel(MyVehicleRepository(c.apiService, c.vttService, c.vehicleManagementService))
    },
)
