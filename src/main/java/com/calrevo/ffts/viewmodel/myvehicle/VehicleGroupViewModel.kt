/*
 * Holds the vehicle-group screens' data as LiveData: the account's full vehicle list, the vehicle
 * classes, the groups available for pairing, the other groups and the vehicles of one group.
 * retrieveVehiclePermVehicleList shows loading and starts a chain of IO loads joined by
 * invokeOnCompletion: vehicles, then classes, then the other groups, whose completion hides
 * loading on the main thread. prepareVehicleData and loadGroupVehicles read the current values of
 * permVehicleList and vehicleClasses, so they depend on that chain having posted them first. The
 * write methods pass their requests straight to the repository and return its result.
 */
package com.calrevo.ffts.viewmodel.myvehicle

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import web.LoadingEventListener
import com.calrevo.ffts.model.local.vehiclemanage.MyVehicle
import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.vehicle.AmendVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.repository.MyVehicleRepository
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.utils.encryption.SessionCipher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import securestore.SecurePreferences
import java.util.Calendar

class VehicleGroupViewModel(
    val vehicleRepository: MyVehicleRepository,
    val pairingRepository: PairingRepository
) : ViewModel() {

    val availableGroups = MutableLiveData<ArrayList<VehicleGroup>>()
    val otherGroups = MutableLiveData<ArrayList<VehicleGroup>>()
    /**
     * Every vehicle the repository returns; vehicleList below holds only the current group's
     * subset, with class ids turned into names by prepareVehicleData.
     */
    val permVehicleList = MutableLiveData<ArrayList<RetrieveVehicleItem>>()
    val vehicleList = MutableLiveData<ArrayList<RetrieveVehicleItem>>()
    val vehicleClasses = MutableLiveData<ArrayList<VehicleClassLisItem>>()
    val groupVehicles = MutableLiveData<ArrayList<MyVehicle>>()

    private var cachedVehicleItems = ArrayList<Any>()

    /**
     * Compares each vehicle's vehicle_group_id as a string with groupId; toString never returns
     * null, so a null groupId matches nothing and posts an empty list.
     */
    fun loadGroupVehicles(context: Context, groupId: String?) {
        val allVehicles = permVehicleList.value ?: arrayListOf()
        val vehiclesInGroup: MutableList<RetrieveVehicleItem> = allVehicles
            .filter { it.vehicle_group_id.toString() == groupId }.toMutableList()
        groupVehicles.postValue(ArrayList(vehiclesInGroup.map { vehicle ->
            Logger.info("retrieveDataIntoVehicleDetail() $vehicle")
            MyVehicle(
                1,
                vehicle.vehicle_id,
                vehicle.status,
                vehicle.status_display,
                vehicle.vehicle_class,
                vehicle.vrm,
                vehicle.tag_id,
                vehicle.isPending ?: false,
                groupName = vehicle.vehicle_group,
                issue_date = vehicle.issue_date,
                asso_date = vehicle.asso_date
            )
        }))
    }

    /**
     * Clears the flag on the same item objects and posts the same list back, so observers get a
     * change notice for the mutated items.
     */
    fun deselectAllVehicles() {
        val dataList = vehicleList.value ?: arrayListOf()
        for (v in dataList) {
            v.isChecked = false
        }
        vehicleList.postValue(dataList)
    }

    /**
     * Loads the groups for the stored designated pairing approval id and maps each to a
     * VehicleGroup; unlike the other loaders it shows and hides loading by itself.
     */
    fun retrieveAvailableGroupListV2(onLoadingEventListener: LoadingEventListener? = null) {
        val approvalIdentifier = SecurePreferences.designatedPairingApprovalId
        val instance = Calendar.getInstance()
        onLoadingEventListener?.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = pairingRepository.retrieveAvailVehicleGroupList(approvalIdentifier)
            Logger.tag("homeFragmentDataRefresh")
                .info("alex/accountHome, retrieveAvailVehicleGroupList(), dataList: $dataList")
            val vehicleGroupDataList = dataList.map {
                VehicleGroup(
                    groupId = it.vehicle_group_id,
                    groupName = it.vehicle_group,
                    vehicleCount = it.no_of_vehicle,
                    remark = it.remark
                )
            }
            Logger.info(
                "alex/accountHome, retrieveAvailVehicleGroupList(), vehicleGroupDataList.size: "
                        + vehicleGroupDataList.size
            )
            availableGroups.postValue(ArrayList(vehicleGroupDataList))
        }.invokeOnCompletion {
            val cost = Calendar.getInstance().timeInMillis - instance.timeInMillis
            Logger.info("apiCheck, retrieveAvailVehicleGroupList().end, cost: $cost ns")
            Handler(Looper.getMainLooper()).post { onLoadingEventListener?.hideLoading() }
        }
    }

    /**
     * Matches the keyword against vehicle class and VRM after upper-casing both, so "ab" finds a
     * VRM of "xab12" ("XAB12" contains "AB"); an empty keyword returns the input list itself, not
     * a copy, and any exception gives an empty list.
     */
    fun filterVehicles(keyword: String, dataList: ArrayList<MyVehicle>): ArrayList<MyVehicle> {
        return try {
            val filteredItems = ArrayList<MyVehicle>()
            // Filter
            val keyword = keyword.uppercase()
            for (r in dataList) {
                if (r.vehicleClass?.uppercase().toString().contains(keyword)
                    || r.vrm?.uppercase().toString().contains(keyword)
                ) {
                    filteredItems.add(r)
                }
            }
            if (keyword.isNotEmpty()) {
                filteredItems
            } else {
                dataList
            }
        } catch (e: java.lang.Exception) {
            ArrayList()
        }
    }

    /**
     * Second step of the loading chain; it shows no loading of its own and relies on the caller
     * having shown it.
     */
    fun retrieveVehicleClass(
        currentVehicleGroup: VehicleGroup,
        onLoadingEventListener: LoadingEventListener
    ) {
        val instance: Calendar = Calendar.getInstance()
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = vehicleRepository.retrieveVehicleClassV2()
            Logger.tag("homeFragmentDataRefresh")
                .info("alex/accountHome, retrieveVehicleList(), dataList: $dataList")
            vehicleClasses.postValue(dataList)
        }.invokeOnCompletion {
            val cost: Long = Calendar.getInstance().getTimeInMillis() - instance.getTimeInMillis()
            Logger.info("apiCheck, retrieveVehicleList().end, cost: $cost ns")
            retrieveGroupList(currentVehicleGroup, onLoadingEventListener)
        }
    }

    // Loads the vehicle list, then the vehicle classes, then the other groups.
    fun retrieveVehiclePermVehicleList(
        currentVehicleGroup: VehicleGroup, onLoadingEventListener: LoadingEventListener
    ) {
        Logger.info("MyVehicleViewModel, retrieveretrieveVehiclePermVehicleListVehicleListV2")
        val instance: Calendar = Calendar.getInstance()
        onLoadingEventListener.showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = vehicleRepository.retrieveVehiclePermVehicleListV2()
            Logger.tag("VehicleGroupViewModel")
                .info("alex/accountHome, retrieveVehiclePermVehicleList(), dataList: $dataList")
            permVehicleList.postValue(dataList)
        }.invokeOnCompletion {
            val cost: Long = Calendar.getInstance().getTimeInMillis() - instance.getTimeInMillis()
            Logger.info("apiCheck, retrieveVehiclePermVehicleList().end, cost: $cost ns")
            retrieveVehicleClass(currentVehicleGroup, onLoadingEventListener)
        }
    }

    /**
     * Builds the current group's vehicle list from permVehicleList and vehicleClasses as they
     * stand; called before the chain has posted them, it gets empty lists and posts an empty
     * result.
     */
    fun prepareVehicleData(context: Context, currentVehicleGroup: VehicleGroup) {
        val permVehicleList = permVehicleList.getValue() ?: ArrayList()
        val vehicleClasses = vehicleClasses.getValue() ?: ArrayList()
        // Matches on the group id's string form, so a vehicle whose vehicle_group_id prints as
        // "12" belongs to a group with groupId "12".
        val vehicleList = ArrayList(permVehicleList.filter {
            it.vehicle_group_id.toString() == currentVehicleGroup.groupId
        })
        Logger.info("prepareDataIntoVehicle $vehicleList")
        for (v in vehicleList) {
            // The filter keeps the same item objects as permVehicleList, so this overwrites their
            // class id in place. A second pass over the same items finds the stored class name
            // instead and keeps it.
            v.vehicle_class = findVehicleClass(vehicleClasses, v)?.getVehicleClassName(context)
                ?: vehicleClasses.firstOrNull { it.getVehicleClassName(context) == v.vehicle_class }
                    ?.getVehicleClassName(context)
        }
        this.vehicleList.postValue(vehicleList)
    }

    /**
     * Linear scan that compares the vehicle's class string with each class id's string form.
     */
    private fun findVehicleClass(
        classList: ArrayList<VehicleClassLisItem>, data: RetrieveVehicleItem
    ): VehicleClassLisItem? {
        var result: VehicleClassLisItem? = null

        for (i in classList) {
            // The first class whose id string matches wins. No match returns null, and the caller
            // then keeps a stored class name or leaves vehicle_class null.
            if (data.vehicle_class == i.ti_veh_class_id.toString()) {
                result = i
                break
            }
        }
        return result
    }

    fun retrieveGroupList(
        currentVehicleGroup: VehicleGroup,
        onLoadingEventListener: LoadingEventListener
    ) {
        Logger.info("MyVehicleViewModel.retrieveGroupList()")
        val instance: Calendar = Calendar.getInstance()
        viewModelScope.launch(Dispatchers.IO) {
            val dataList = vehicleRepository.retrieveVehicleGroupListV2()
            Logger.tag("homeFragmentDataRefresh")
                .info("alex/accountHome, retrieveAvailVehicleGroupList(), dataList: $dataList")
            // Drops the current group by comparing ids directly, so the result lists only the
            // groups the user could move vehicles into.
            val vehicleGroupDataList = dataList.filter {
                it.vehicle_group_id != currentVehicleGroup.groupId
            }.map {
                VehicleGroup(
                    groupId = it.vehicle_group_id,
                    groupName = it.vehicle_group,
                    vehicleCount = it.no_of_vehicle,
                    remark = it.remark
                )
            }
            otherGroups.postValue(ArrayList(vehicleGroupDataList))
        }.invokeOnCompletion {
            val cost: Long = Calendar.getInstance().getTimeInMillis() - instance.getTimeInMillis()
            Logger.info("apiCheck, retrieveAvailVehicleGroupList().end, cost: $cost ns")
            // This is the last step of the chain started by retrieveVehiclePermVehicleList, so the
            // loading shown there is hidden here, on the main thread (the listener's views live there).
            Handler(Looper.getMainLooper()).post { onLoadingEventListener.hideLoading() }
        }
    }

    /**
     * The four write calls below return whatever the repository call returns and do not touch this
     * model's LiveData, so callers must reload the lists to see changes.
     */
    fun updateVehicleGroup(request: UpdateVehicleGroupReq) =
        vehicleRepository.updateGroupVehicle(request)

    fun amendVehicleGroup(request: AmendVehicleGroupReq) =
        vehicleRepository.amendVehicleGroup(request)

    fun moveVehiclesToGroup(request: MoveVehiclesToGroupReq) =
        vehicleRepository.iwax151_MoveVehiclesToGroup(request)

    /**
     * Passes the cipher on to the repository's retrieveVehicleGroupList; nothing here posts the
     * result.
     */
    fun fetchEncryptedVehicles(rsaEncryptManager: SessionCipher) =
        vehicleRepository.retrieveVehicleGroupList(rsaEncryptManager)

    /**
     * Sends the update request to the repository's removeVehiclesFromGroup, not to
     * updateGroupVehicle as updateVehicleGroup does.
     */
    fun submitVehicleGroupUpdate(request: UpdateVehicleGroupReq) =
        vehicleRepository.removeVehiclesFromGroup(request)
}
