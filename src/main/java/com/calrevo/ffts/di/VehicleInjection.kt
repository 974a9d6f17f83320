/*
 * Wires the vehicle, vehicle-group, tag and driver-card screens. The interface implements thirteen
 * fragment injector contracts with empty defaults, each under its own method name. Two
 * file-private helpers build the vehicle and toll-tag repositories from the component, and the
 * map's factories call them, so each ViewModel gets its own fresh instances. Several ViewModels
 * combine a vehicle repository with a pairing, toll-tag or outstanding-toll repository, and the
 * toll-tag management ViewModel also gets a signed-service holder.
 */
package com.calrevo.ffts.di

import app.driver.card.DriverCardFragmentInjector
import app.driver.card.DriverCardManagementFragmentInjector
import com.calrevo.ffts.ui.driver_card.DriverCardManagementFragment
import com.calrevo.ffts.viewmodel.driver_card.DriverCardViewModel
import app.vehicle.viewmodel.MyVehicleViewModel2
import com.calrevo.ffts.repository.DriverCardRepository
import com.calrevo.ffts.ui.driver_card.DriverCardFragment
import com.calrevo.ffts.viewmodel.driver_card.DriverCard2ViewModel
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.repository.SignedServiceHolder
import com.calrevo.ffts.repository.TollTagRepository
import com.calrevo.ffts.ui.myvehicle.fragment.AddVehicleTagResultFragment
import com.calrevo.ffts.ui.myvehicle.fragment.AddVehicleTagResultFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.AllVehicleFragment
import com.calrevo.ffts.ui.myvehicle.fragment.AllVehicleFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagStatusCollectInfoFragment
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagStatusCollectInfoFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagStatusResultFragment
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagStatusResultFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagWebviewFragment
import com.calrevo.ffts.ui.myvehicle.fragment.CheckVehicleTagWebviewFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.ClassTagDetailFragment
import com.calrevo.ffts.ui.myvehicle.fragment.ClassTagDetailFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.MyVehicleFilterFragment
import com.calrevo.ffts.ui.myvehicle.fragment.MyVehicleFilterFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.MyVehicleFragment
import com.calrevo.ffts.ui.myvehicle.fragment.MyVehicleFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.EditVehicleGroupFragment
import com.calrevo.ffts.ui.myvehicle.fragment.EditVehicleGroupFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.TagManagementGroupDetailActionResultFragment
import com.calrevo.ffts.ui.myvehicle.fragment.TagManagementGroupDetailActionResultFragmentInjector
import com.calrevo.ffts.ui.myvehicle.fragment.VehicleGroupFragment
import com.calrevo.ffts.ui.myvehicle.fragment.VehicleGroupFragmentInjector
import com.calrevo.ffts.repository.rvolumpsum.OutstandingTollRepository
import com.calrevo.ffts.viewmodel.myvehicle.MyVehicleViewModel
import com.calrevo.ffts.viewmodel.myvehicle.VehicleGroupViewModel
import com.calrevo.ffts.viewmodel.myvehicle.DriverVehicleGroupViewModel
import com.calrevo.ffts.viewmodel.TollTagManagementViewModel
import com.calrevo.ffts.utils.encryption.RequestSigner
import viewmodel.CheckVehicleTagStatusViewModel

/** Vehicles, groups, tags, tag activation, driver cards: its injectors and ViewModels. */
interface VehicleInjection : MyVehicleFragmentInjector, AllVehicleFragmentInjector, VehicleGroupFragmentInjector,
    AddVehicleTagResultFragmentInjector, MyVehicleFilterFragmentInjector, ClassTagDetailFragmentInjector,
    CheckVehicleTagWebviewFragmentInjector, CheckVehicleTagStatusCollectInfoFragmentInjector,
    CheckVehicleTagStatusResultFragmentInjector, DriverCardFragmentInjector, DriverCardManagementFragmentInjector,
    EditVehicleGroupFragmentInjector, TagManagementGroupDetailActionResultFragmentInjector {
    /**
     * No-op. Parameter names differ among these overrides (fragment, allVehicleFragment and
     * others), but only the method names and types matter for overriding.
     */
    override fun injectMyVehicleFragment(fragment: MyVehicleFragment) {}
    override fun injectAllVehicleFragment(allVehicleFragment: AllVehicleFragment) {}
    override fun injectVehicleGroupFragment(fragment: VehicleGroupFragment) {}
    override fun injectAddVehicleTagResultFragment(fragment: AddVehicleTagResultFragment) {}
    override fun injectMyVehicleFilterFragment(myVehicleFilterFragment: MyVehicleFilterFragment) {}
    override fun injectClassTagDetailFragment(fragment: ClassTagDetailFragment) {}
    /**
     * The tag-status check screens (web view, info collection and result) get nothing set here;
     * CheckVehicleTagStatusViewModel below takes only a vehicle repository.
     */
    override fun injectCheckVehicleTagWebviewFragment(fragment: CheckVehicleTagWebviewFragment) {}
    override fun injectCheckVehicleTagStatusCollectInfoFragment(fragment: CheckVehicleTagStatusCollectInfoFragment) {}
    override fun injectCheckVehicleTagStatusResultFragment(fragment: CheckVehicleTagStatusResultFragment) {}
    /**
     * Both driver-card hooks are empty; the two driver-card ViewModels below use different
     * repositories.
     */
    override fun injectDriverCardFragment(driverCardFragment: DriverCardFragment) {}
    override fun injectDriverCardManagementFragment(fragment: DriverCardManagementFragment) {}
    override fun injectEditVehicleGroupFragment(fragment: EditVehicleGroupFragment) {}
    /**
     * Last hook; dropping any of these bodies would make implementers of VehicleInjection supply
     * it themselves.
     */
    override fun injectTagManagementGroupDetailActionResultFragment(fragment: TagManagementGroupDetailActionResultFragment) {}
}

/**
 * Builds a new MyVehicleRepository on every call from the component's apiService, vttService and
 * vehicleManagementService; the same constructor call is repeated inline in the profile, start and
 * transaction bindings.
 */
private fun vehicleRepository(c: AppComponent) = MyVehicleRepository(c.apiService, c.vttService, c.vehicleManagementService)

/**
 * Builds a new TollTagRepository on every call, so MyVehicleViewModel, DriverCardViewModel and
 * TollTagManagementViewModel each get their own.
 */
private fun tollTagRepository(c: AppComponent) = TollTagRepository(c.apiService, c.tollTagService, c.beforeLoginService)

/**
 * Factories keyed by ViewModel class. VehicleGroupViewModel and DriverVehicleGroupViewModel get
 * the same pair of repository types. DriverCardViewModel is built on the toll-tag repository, and
 * DriverCard2ViewModel on a DriverCardRepository over apiService. TollTagManagementViewModel gets
 * a SignedServiceHolder constructed from apiService and a RequestSigner created anew on each
 * factory call.
 */
val vehicleViewModels: ViewModelBindings = mapOf(
    MyVehicleViewModel::class.java to { c ->
        MyVehicleViewModel(vehicleRepository(c), tollTagRepository(c), OutstandingTollRepository(c.apiService))
    },
    MyVehicleViewModel2::class.java to { c -> MyVehicleViewModel2(vehicleRepository(c)) },
    VehicleGroupViewModel::class.java to { c ->
        VehicleGroupViewModel(vehicleRepository(c), PairingRepository(c.apiService, c.pairingService))
    },
    DriverCardViewModel::class.java to { c -> DriverCardViewModel(tollTagRepository(c)) },
    DriverCard2ViewModel::class.java to { c -> DriverCard2ViewModel(DriverCardRepository(c.apiService)) },
    CheckVehicleTagStatusViewModel::class.java to { c -> CheckVehicleTagStatusViewModel(vehicleRepository(c)) },
    DriverVehicleGroupViewModel::class.java to { c ->
        DriverVehicleGroupViewModel(vehicleRepository(c), PairingRepository(c.apiService, c.pairingService))
    },
    TollTagManagementViewModel::class.java to { c ->
        TollTagManagementViewModel(tollTagRepository(c), SignedServiceHolder(c.apiService, RequestSigner()))
    },
)
