package com.calrevo.ffts.viewmodel.myvehicle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.log.Logger
import app.lumpsum.VrmData

import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.RetrieveRemovedVehicleItem
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.model.remote.vehicle.AddVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleAssociationReq
import com.calrevo.ffts.model.remote.vehicle.DeleteVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.TollTagRepository
import com.calrevo.ffts.repository.rvolumpsum.OutstandingTollRepository

import web.LoadingEventListener

import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads vehicle, vehicle class, group and removed-vehicle lists on IO coroutines and publishes
 * them through LiveData.
 */
class MyVehicleViewModel(
    private val myVehicleRepository: MyVehicleRepository,
    private val tollTagRepository: TollTagRepository,
    private val outstandingTollRepository: OutstandingTollRepository
) : ViewModel() {
    val fullVehicleList = MutableLiveData<ArrayList<RetrieveVehicleItem>>()
    val vehicleClassList = MutableLiveData<ArrayList<VehicleClassLisItem>>()
    val groupList = MutableLiveData<ArrayList<VehicleGroup>>()
    val removedVehicleList = MutableLiveData<ArrayList<RetrieveRemovedVehicleItem>>()
    // [0]: full vehicle list loaded, [1]: vehicle class loaded
    val loadingFlags = MutableLiveData<Array<Boolean>>(arrayOf(false, false))

    fun associateVehicle(request: VehicleAssociationRequestReq) =
        myVehicleRepository.vehicleAssociationRequests(request)

    fun deleteVehicleGroup(request: DeleteVehicleGroupReq) =
        myVehicleRepository.deleteVehicleGroup(request)

    fun deleteVehicleAssociation(request: DeleteVehicleAssociationReq) =
        myVehicleRepository.deleteVehicleAssociation(request)

    fun addVehicleGroup(request: AddVehicleGroupReq) =
        myVehicleRepository.addVehicleGroup(request)

    fun queryOutstandingTolls(vrmDataList: List<VrmData>) =
        outstandingTollRepository.requestRvoTransferOutstanding(vrmDataList)

    fun retrieveVehicleClass() {
        val startAt = Calendar.getInstance()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveVehicleClassV2()
            Logger.tag("homeFragmentDataRefresh")
                .info("dev/accountHome, retrieveVehicleList(), dataList: $dataList")
            // postValue, not setValue, because this runs on an IO thread.
            vehicleClassList.postValue(dataList)
        }.invokeOnCompletion {
            Logger.root.info(
                "apiCheck, retrieveVehicleList().end, cost: ${Calendar.getInstance().timeInMillis - startAt.timeInMillis} ns"
            )
            // Runs after success, failure or cancellation alike, so the flag means the load ended,
            // not that it succeeded. The shared array is changed in place, so a flag set by the
            // other loader is kept.
            val flags = loadingFlags.value ?: Array(2) { false }
            flags[1] = true
            loadingFlags.postValue(flags)

        }
    }


    /**
     * Clears the current flag array in place without posting, so observers see no change until a
     * loader posts its flag.
     */
    fun refreshAll(onLoadingEventListener: LoadingEventListener) {
        (loadingFlags.value ?: Array(2) { false }).fill(false)
        retrieveFullVehicleListV2(onLoadingEventListener)
        retrieveVehicleClass()
    }

    fun retrieveFullVehicleListV2(onLoadingEventListener: LoadingEventListener) {
        Logger.root.info("MyVehicleViewModel, retrieveVehicleListV2")
        val startAt = Calendar.getInstance()

        onLoadingEventListener.startLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveFullVehicleListV2()
            Logger.tag("homeFragmentDataRefresh")
                .info("dev/accountHome, retrieveVehicleList(), dataList: $dataList")
            fullVehicleList.postValue(dataList)
        }.invokeOnCompletion {
            Logger.root.info(
                "apiCheck, retrieveVehicleList().end, cost: ${Calendar.getInstance().timeInMillis - startAt.timeInMillis} ns"
            )
            // Same rule as the class loader: set on every completion. Both handlers write into one
            // array instance, so neither overwrites the other's flag.
            val flags = loadingFlags.value ?: Array(2) { false }
            flags[0] = true
            loadingFlags.postValue(flags)

        }
    }

    fun retrieveGroupListV2(onLoadingEventListener: LoadingEventListener) {
        Logger.root.info("MyVehicleViewModel.retrieveGroupListV2()")
        val startAt = Calendar.getInstance()
        onLoadingEventListener.startLoading()
        CoroutineScope(Dispatchers.IO).launch {

            val dataList = myVehicleRepository.retrieveVehicleGroupListV2()
            Logger.tag("homeFragmentDataRefresh")
                .info("dev/accountHome, retrieveAvailVehicleGroupList(), dataList: $dataList")

            // One VehicleGroup per response entry; an empty response posts an empty list.
            val vehicleGroupList = ArrayList<VehicleGroup>()
            dataList.forEach {
                vehicleGroupList.add(
                    VehicleGroup(
                        groupId = it.vehicle_group_id,
                        groupName = it.vehicle_group,
                        vehicleCount = it.no_of_vehicle,
                        remark = it.remark
                    )
                )
            }
            groupList.postValue(vehicleGroupList)

        }.invokeOnCompletion {
            Logger.root.info(
                "apiCheck, retrieveAvailVehicleGroupList().end, cost: ${Calendar.getInstance().timeInMillis - startAt.timeInMillis} ns"
            )
            // The completion handler also runs when the request throws, so the loading indicator
            // is always closed, on the main thread that owns it.
            CoroutineScope(Dispatchers.Main).launch { onLoadingEventListener.finishLoading() }
        }
    }

    fun retrieveRemovedVehicleList(onLoadingEventListener: LoadingEventListener) {
        Logger.root.info("MyVehicleViewModel, retrieveRemovedVehicleList")
        onLoadingEventListener.startLoading()
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = myVehicleRepository.retrieveRemovedVehicleList()
            removedVehicleList.postValue(dataList)
        }.invokeOnCompletion {
            CoroutineScope(Dispatchers.Main).launch { onLoadingEventListener.finishLoading() }
        }
    }

    fun searchVehicleGroups(keyword: String): ArrayList<VehicleGroup> {
        val results = ArrayList<VehicleGroup>()

        if (keyword.isEmpty()) {
            // Returns the observed list itself, not a copy, so changes made by the caller show up
            // in groupList.
            return groupList.value ?: ArrayList()
        }

        // The escape makes the keyword match literally, and both sides are upper-cased for a
        // case-insensitive substring test. For example, "a.b" matches "XA.BY" but not "AXB".
        val pattern = Regex(Regex.escape(keyword.uppercase(Locale.getDefault())))
        groupList.value?.forEach {
            val s = it.groupName?.uppercase(Locale.getDefault())
            // Groups with a null or empty name never match.
            if (s.isNullOrEmpty())
                return@forEach

            val matchResult = pattern.containsMatchIn(s)
            if (matchResult) {
                results.add(it)
            }

        }
        return results
    }


}
