/*
 * Backs the driver and account approval screens with a ViewModel that loads lists from
 * AccountApprovalRepository and runs approval actions. List loads run on new IO-dispatcher
 * coroutines and publish through postValue into the MutableLiveData fields. Loading indicators are
 * hidden on the main looper once a job completes. Action methods hand back the repository's
 * LiveData of Result, mapped by the private asResource into Resource success or error. The filter
 * functions search caller-supplied lists by uppercased, literal substring matching, so they do not
 * depend on the LiveData state.
 */
package com.calrevo.ffts.viewmodel.account

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import app.log.Logger

import com.calrevo.ffts.model.local.approval.AccountApproved
import com.calrevo.ffts.model.local.paring.VehicleParing
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.ApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.DesignatedApprovedListItem
import com.calrevo.ffts.model.remote.account.approval.PendingListItem
import com.calrevo.ffts.model.remote.account.approval.AccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.CancelAccountApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.DeleteDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.account.approval.RejectDriverApprovalRequestReq
import com.calrevo.ffts.model.remote.account.approval.designated.DesignatedDriverAddDriverReq
import com.calrevo.ffts.model.remote.account.approval.designated.EditDrivAprvRemarkReq
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalDetailReq
import com.calrevo.ffts.model.remote.account.approval.driver.DesignatedPendingListItem
import com.calrevo.ffts.model.remote.account.approval.driver.RetrieveAllAccountApprovalListRespItem
import com.calrevo.ffts.model.remote.account.approval.driver.RetrievePendingDriverApprovedListResp
import com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq
import com.calrevo.ffts.repository.account.AccountApprovalRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.util.Locale

import web.LoadingEventListener

/**
 * The repository is the only data source; every load and action delegates to it.
 */
class AccountApprovalViewModel(val repository: AccountApprovalRepository) : ViewModel() {
    val driverApprovedList = MutableLiveData<ArrayList<DesignatedApprovedListItem>>()
    val pendingDriverList = MutableLiveData<ArrayList<DesignatedPendingListItem>>()
    /**
     * Starts false, and in this class it is only ever set to false, when a pending driver result
     * arrives.
     */
    val loadingStatus = MutableLiveData<Boolean>(false)
    val accountApprovedList = MutableLiveData<ArrayList<ApprovedListItem>>()
    val pendingApprovalList = MutableLiveData<ArrayList<PendingListItem>>()
    val approvalDetail = MutableLiveData<ArrayList<VehicleParing>>()

    /**
     * Shows the loading indicator at once when a listener is given, then fills approvalDetail from
     * the repository.
     */
    fun retrieveDriverApprovalDetail(driverApprovalRequestId: String, loadingEvent: LoadingEventListener?) {
        Logger.root.debug("retrieveDriverApprovalDetail()")
        loadingEvent?.showLoading()
        // The repository call runs off the main thread, which is why the result goes out with
        // postValue rather than a direct assignment.
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = repository.retrieveDriverApprovalDetail(driverApprovalRequestId)
            Logger.root.debug("retrieveDriverApprovalDetail(), dataList.size: ${dataList.size}")
            approvalDetail.postValue(dataList)
        }.invokeOnCompletion {
            // invokeOnCompletion can run on the worker thread and also fires when the job fails or
            // is cancelled, so hiding is posted to the main looper and the indicator is not left
            // showing after an error.
            Handler(Looper.getMainLooper()).post { loadingEvent?.hideLoading() }
        }
    }

    /**
     * Each call observes a fresh repository LiveData tied to owner's lifecycle, so updates stop
     * when that owner is destroyed.
     */
    fun retrievePendingDriverList(owner: LifecycleOwner, rsaEncryptManager: com.calrevo.ffts.utils.encryption.SessionCipher) {
        repository.retrieveDriverPendingList(rsaEncryptManager).observe(
            owner
        ) { result ->
            loadingStatus.value = false
            // The repository parses pending_list; a failure becomes an empty list, so observers
            // never receive null.
            @Suppress("UNCHECKED_CAST")
            pendingDriverList.postValue((result.getOrNull() as ArrayList<DesignatedPendingListItem>?) ?: ArrayList())
        }
    }

    /**
     * Driver-side responses take DriverPairingResponseReq, unlike the account-side reject and
     * approve calls below.
     */
    fun rejectDriverApprovalRequestByDriver(request: com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq): LiveData<Resource<Boolean?>> {
        return repository.rejectDriverApprovalRequestByDriver(request).asResource()
    }

    fun acceptDriverApprovalRequestByDriver(request: com.calrevo.ffts.model.remote.pairing.DriverPairingResponseReq): LiveData<Resource<Boolean?>> {
        return repository.acceptDriverApprovalRequestByDriver(request).asResource()
    }

    /**
     * Only when showAll is true is the listener used, to hide loading at the end of the
     * pending-list load; with showAll false this method never touches it.
     */
    fun retrieveAccountApprovedList(loadingEventListener: LoadingEventListener, showAll: Boolean) {
        Logger.root.debug("retrieveAccountApprovedList()")
        // The approved list is fetched first; the pending list is requested only after this job
        // completes, whether it succeeded or not.
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = repository.retrieveAccountApprovedListV2()
            accountApprovedList.postValue(dataList)
        }.invokeOnCompletion {
            // The pending list is loaded afterwards only when asked for
            if(showAll) {
                retrievePendingAccountApprovalListV2(loadingEventListener)
            }
        }
    }

    /**
     * Refreshes driverApprovedList with no loading callbacks, which is what notifyApprovalChanged
     * relies on.
     */
    fun retrieveDriverApprovedList() {
        Logger.root.debug("retrieveDriverApprovedList()")
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = repository.retrieveDriverApprovedList()
            driverApprovedList.postValue(dataList)
        }.invokeOnCompletion {
        }
    }

    /** A pending driver was approved: the approved list is loaded again for the screens observing it. */
    fun notifyApprovalChanged() = retrieveDriverApprovedList()

    /**
     * Does not show loading itself; it only hides it, on the main thread, after
     * pendingApprovalList has been posted or the job has ended.
     */
    fun retrievePendingAccountApprovalListV2(loadingEventListener: LoadingEventListener) {
        Logger.root.debug("retrievePendingAccountApprovalListV2()")
        CoroutineScope(Dispatchers.IO).launch {
            val dataList = repository.retrievePendingAccountApprovalListV2()
            pendingApprovalList.postValue(dataList)
        }.invokeOnCompletion {
            Handler(Looper.getMainLooper()).post { loadingEventListener.hideLoading() }
        }
    }

    /**
     * Each action returns a new mapped LiveData; the Resource mapping is applied only while
     * something observes the returned value.
     */
    fun observeRejectDriverApproval(request: RejectDriverApprovalRequestReq): LiveData<Resource<Boolean?>> {
        return repository.rejectDriverApprovalRequest(request).asResource()
    }

    fun accountApprovalRequest(request: AccountApprovalRequestReq) : LiveData<Resource<Boolean?>> {
        return repository.makeAccountApprovalRequest(request).asResource()
    }

    /**
     * The result type is inferred from the repository call, wrapped in Resource like the other
     * actions.
     */
    fun submitCommonRequest(request: CommonRequest) = repository.retrieveDesReqPendingAccountApprovalList(request).asResource()

    /**
     * Takes the same request type as observeRejectDriverApproval but sends it to the repository's
     * driver-side delete call.
     */
    fun rejectDriverRequest(request: RejectDriverApprovalRequestReq) : LiveData<Resource<Boolean?>> {
        return repository.deleteDriverApprovalByDriver(request).asResource()
    }

    fun editDriverApprovalRemark(request: EditDrivAprvRemarkReq) : LiveData<Resource<Boolean?>> {
        return repository.editDriverApprovalRemark(request).asResource()
    }

    fun executeCommonRequest(request: CommonRequest): LiveData<Resource<Boolean?>> {
        return repository.driverRequestAccountApprovalAll(request).asResource()
    }

    fun addDesignatedDriver(request: DesignatedDriverAddDriverReq): LiveData<Resource<Boolean?>> {
        return repository.designatedDriverAddDriver(request).asResource()
    }

    fun deleteDriverApprovalDetail(request: DeleteDriverApprovalDetailReq): LiveData<Resource<Boolean?>> {
        return repository.deleteDriverApprovalDetail(request).asResource()
    }

    /**
     * Despite the name, this forwards to the repository's deleteDriverApproval.
     */
    fun rejectDriverApproval(request: RejectDriverApprovalRequestReq): LiveData<Resource<Boolean?>> {
        return repository.deleteDriverApproval(request).asResource()
    }

    fun cancelAccountApprovalRequest(request: CancelAccountApprovalRequestReq): LiveData<Resource<Boolean?>> {
        return repository.cancelAccountApprovalRequest(request).asResource()
    }

    fun addDriverApprovalDetail(request: AddDriverApprovalDetailReq): LiveData<Resource<Boolean?>> {
        return repository.addDriverApprovalDetailAccount(request).asResource()
    }

    /**
     * Approval reuses RejectDriverApprovalRequestReq; only the repository call differs from the
     * reject methods.
     */
    fun approveDriverApproval(request: RejectDriverApprovalRequestReq): LiveData<Resource<Boolean?>> {
        return repository.acceptDriverApprovalRequest(request).asResource()
    }

    /**
     * Matches on VRM first and falls back to vehicle group only when no VRM matched, so a keyword
     * never mixes both kinds of hit. Example: keyword "ab" against vehicles (vrm "XAB1", group
     * "G") and (vrm "ZZ", group "AB") returns only the first.
     */
    fun filterParingVehicles(keyword: String, dataList: ArrayList<VehicleParing>):  ArrayList<VehicleParing> {
        val list = ArrayList<VehicleParing>()
        // The keyword is matched literally, not as a pattern
        val filterText = Regex.escape(keyword.uppercase(Locale.getDefault())).toRegex()
        for (p in dataList) {
            // A null VRM is compared as empty text rather than throwing.
            if ((p.vrm ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            }
        }
        if (list.isEmpty()) {
            val groupMatches = ArrayList<VehicleParing>()
            for (p in dataList) {
                if ((p.vehicleGroup ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                    groupMatches.add(p)
                }
            }
            // distinct drops entries that are equal by equals, which can only happen when dataList
            // itself holds duplicates; the VRM pass above keeps such duplicates.
            list.addAll(groupMatches.distinct())
        }
        return list
    }

    /**
     * The else-if chain adds each item at most once even when several fields match. Fields are
     * tried in order: VRM, driver account name, approval id, then request time. Example: "JOHN"
     * matching only driver_ac_name still adds the item once.
     */
    fun filterDesignatedPendingList(keyword: String, dataList: ArrayList<DesignatedPendingListItem>):  ArrayList<DesignatedPendingListItem> {
        val list = ArrayList<DesignatedPendingListItem>()
        val filterText = Regex.escape(keyword.uppercase(Locale.getDefault())).toRegex()
        for (p in dataList) {
            if ((p.vrm ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            } else if ((p.driver_ac_name ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            } else if ((p.driver_approval_id ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            } else if ((p.request_datetime ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            }
        }
        return list
    }

    /**
     * Searches the designated vehicle account name, then its number, adding each item at most
     * once.
     */
    fun filterAllAccountApprovalList(keyword: String, dataList: ArrayList<RetrieveAllAccountApprovalListRespItem>):  ArrayList<RetrieveAllAccountApprovalListRespItem> {
        val list = ArrayList<RetrieveAllAccountApprovalListRespItem>()
        val filterText = Regex.escape(keyword.uppercase(Locale.getDefault())).toRegex()
        for (p in dataList) {
            if ((p.designated_veh_ac_name ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            } else if ((p.designated_veh_ac_no ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            }
        }
        return list
    }

    /**
     * Only VRM is searched here, with no fallback field, so an item with a null VRM is compared as
     * empty text.
     */
    fun filterApprovedAccounts(keyword: String, dataList: ArrayList<AccountApproved>):  ArrayList<AccountApproved> {
        val list = ArrayList<AccountApproved>()
        val filterText = Regex.escape(keyword.uppercase(Locale.getDefault())).toRegex()
        for (p in dataList) {
            if ((p.vrm ?: "").uppercase(Locale.getDefault()).contains(filterText)) {
                list.add(p)
            }
        }
        return list
    }

    /** The repository's outcome as the Resource that the screens observe. */
    private fun <T> LiveData<Result<T>>.asResource(): LiveData<Resource<T>> = map { result ->
        result.fold({ Resource.successWithData(it) }, { Resource.error(it.message ?: "", null) })
    }
}
