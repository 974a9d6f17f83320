/*
 * Loads three datasets in a fixed chain: permitted vehicles, then vehicle classes, then vehicle
 * groups. Each step is started from the previous job's invokeOnCompletion handler, so the next
 * step runs whether the previous fetch succeeded or threw. The loading indicator is shown when the
 * chain starts and hidden when the last step completes. Each step launches in its own new
 * CoroutineScope on Dispatchers.IO rather than viewModelScope, so the steps are not cancelled when
 * the view model is cleared. Results reach observers through postValue on vehiclePermList,
 * vehicleList and groupList.
 */
package com.calrevo.ffts.viewmodel.myvehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.PairingRepository
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import web.LoadingEventListener

class DriverVehicleGroupViewModel(
    var myVehicleRepository: MyVehicleRepository,
    private var pairingRepository: PairingRepository,
): ViewModel() {

    private var vehicles = ArrayList<Any>()

    private val allVehicleGroups = MutableLiveData<ArrayList<Any>>()
    /**
     * Filled by retrieveGroupList with VehicleGroup objects built from the repository's group
     * records.
     */
    val groupList = MutableLiveData<ArrayList<VehicleGroup>>()

    val vehiclePermList = MutableLiveData<ArrayList<Any>>()
    private val vehicleGroupItems = MutableLiveData<ArrayList<Any>>()
    /**
     * Receives the vehicle class list from retrieveVehicleClass.
     */
    val vehicleList = MutableLiveData<ArrayList<Any>>()


    private val vehicleClassItems = MutableLiveData<ArrayList<Any>>()

    // last step of the chain started by retrieveVehiclePermVehicleList; hides the loading indicator
    fun retrieveGroupList(onLoadingEventListener: LoadingEventListener) {
        Logger.debug("MyVehicleViewModel.retrieveGroupList()")

        val startTime: Calendar = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveVehicleGroupListV2()
            Logger.tag("homeFragmentDataRefresh").debug("jordan/accountHome, retrieveAvailVehicleGroupList(), dataList: $dataList")

            // Only the id, group name, vehicle count and remark are copied into each VehicleGroup.
            // For example, three returned records yield three VehicleGroup entries in the same
            // order.
            val processedList = ArrayList<VehicleGroup>()
            dataList.forEach {
                processedList.add(
                    VehicleGroup(
                        it.vehicle_group_id,
                        it.vehicle_group,
                        it.no_of_vehicle,
                        remark = it.remark
                    )
                )
            }
            groupList.postValue(processedList)
        }.invokeOnCompletion {
            Logger.debug("apiCheck, retrieveAvailVehicleGroupList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
            // The completion handler runs on the thread that completed the job, typically an IO
            // thread, so hideLoading must be safe to call off the main thread.
            onLoadingEventListener.hideLoading()
        }
    }

    fun retrieveVehicleClass(onLoadingEventListener: LoadingEventListener) {
        val startTime: Calendar = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveVehicleClassV2()
            Logger.tag("homeFragmentDataRefresh").debug("jordan/accountHome, retrieveVehicleList(), dataList: $dataList")
            // Copies the result into an ArrayList to match the LiveData's element type.
            vehicleList.postValue(ArrayList(dataList))
        }.invokeOnCompletion {
            Logger.debug("apiCheck, retrieveVehicleList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
            // Chaining from the completion handler starts the group fetch even if the class fetch
            // failed.
            retrieveGroupList(onLoadingEventListener)
        }
    }

    // shows the loading indicator and starts the chain: perm vehicles, then vehicle classes, then groups
    fun retrieveVehiclePermVehicleList(onLoadingEventListener: LoadingEventListener) {
        Logger.debug("MyVehicleViewModel, retrieveretrieveVehiclePermVehicleListVehicleListV2")
        val startTime: Calendar = Calendar.getInstance()
        // showLoading runs on the caller's thread before any work is launched. The matching
        // hideLoading only happens at the end of retrieveGroupList.
        onLoadingEventListener.showLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveVehiclePermVehicleListV2()
            Logger.tag("VehicleGroupViewModel").debug("jordan/accountHome, retrieveVehiclePermVehicleList(), dataList: $dataList")
            vehiclePermList.postValue(ArrayList(dataList))
        }.invokeOnCompletion {
            Logger.debug("apiCheck, retrieveVehiclePermVehicleList().end, cost: ${Calendar.getInstance().timeInMillis - startTime.timeInMillis} ns")
            // Continues the chain with vehicle classes once this job has ended, regardless of its
            // outcome.
            retrieveVehicleClass(onLoadingEventListener)
        }
    }


}
