/*
 * A ViewModel built with a MyVehicleRepository that holds two private LiveData holders, one for
 * vehicle items and one for vehicle classes, both created without a starting value.
 */
package com.calrevo.ffts.viewmodel.jointfleet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calrevo.ffts.model.local.vehiclemanage.VehicleClass
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.repository.MyVehicleRepository

class DriverManAvailableVehicleViewModel(private val myVehicleRepository: MyVehicleRepository) :
    ViewModel() {
    private val availableVehicles = MutableLiveData<ArrayList<RetrieveVehicleItem>>()
    private val vehicleClasses = MutableLiveData<ArrayList<VehicleClass>>()

}
