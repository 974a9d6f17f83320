/*
 * Loads a vehicle-pairing screen's data through a fixed chain of repository calls and exposes the
 * results as LiveData for a fragment to observe. refreshVehicleList starts the chain: pairing
 * history first, then the unpaired-vehicle list, then the pending list, each step starting only
 * from the previous step's SUCCESS callback. The last two requests each carry a fresh
 * SessionCipher payload, and the matching key and IV decrypt that response. The unpaired entries
 * are published first, and the pending entries are then appended to the same list object. The
 * query helpers and filterVehicles read the lists the chain leaves behind.
 */
package com.calrevo.ffts.viewmodel.pairing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.log.Logger
import app.ui.base.BaseFragment
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.constant.pairing.PairingRequestStatusEnum
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReq
import com.calrevo.ffts.model.remote.pairing.UnpairVehicleListItem
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestReq
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import securestore.SecurePreferences
import web.LoadingEventListener
import java.util.Locale

/**
 * The repository is passed in at construction, and every network call in this class goes through
 * it.
 */
class AccountApprovalDetailsViewModel(private var repository: PairingRepository): ViewModel() {
    /**
     * Set only by the history step; if the history cannot be parsed it becomes an empty list
     * rather than staying null.
     */
    val historyListData = MutableLiveData<ArrayList<PairingHistoryListItem>>()
    /**
     * Published twice per refresh: first with only UNPAIRED entries, then as the same list object
     * with the pending entries appended.
     */
    val vehicleListData = MutableLiveData<ArrayList<CompanyVehicleParing>>()
    /**
     * After a pending-list success, this holds the last Paired or Requesting item in server order,
     * or null if there is none.
     */
    var selectedItem: PendingPairingListItem? = null

    /**
     * Returns false while no list has been published yet; otherwise returns true as soon as any
     * entry's status maps to Paired or Requesting.
     */
    fun hasPairedItem(): Boolean {
        vehicleListData.value?.forEach { data ->
            val statusEnum = PairingRequestStatusEnum.getEnumByStatus(data.status)
            Logger.root.info("hasPairedItem(), statusEnum: $statusEnum, data.status: ${data.status}")
            if ((statusEnum == PairingRequestStatusEnum.Paired) || (statusEnum == PairingRequestStatusEnum.Requesting)) {
                return true
            }
        }
        return false
    }

    /**
     * Checks whether the pairing request at the top of the history was rejected
     * @return Boolean: return true: rejected
     */
    fun hasRejectedPairingRequest(): Boolean {
        val pairingHistoryList = historyListData.value ?: arrayListOf()
        Logger.root.info("hasRejectedPairingRequest(), pairingHistoryList: ${historyListData.value?.size}")
        // An empty history returns false; only the first entry's status is checked.
        if (pairingHistoryList.size > 0) {
            var status = PairingRequestStatusEnum.getEnumByStatus(pairingHistoryList[0].veh_pairing_status)
            if (status == PairingRequestStatusEnum.Rejected) {
                return true
            }
        }
        return false
    }

    /**
     * Only this step shows the loading indicator; an ERROR here hides it and ends the chain, so no
     * vehicle lists are fetched.
     */
    private fun retrievePairingHistory(fragment: BaseFragment, searchVrm: String?, onLoadingEventListener: LoadingEventListener) {
        Logger.root.tag("chris/vehicleapproval").verbose("retrievePairingHistoryV2()")
        // Observing with the fragment's view lifecycle owner stops these callbacks once the
        // fragment's view is destroyed.
        repository.retrievePairingHistory(searchVrm).observe(fragment.viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    onLoadingEventListener.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    historyListData.value = try {
                        val resData = it.data
                        val listType = object : TypeToken<ArrayList<PairingHistoryListItem>>() {}.type
                        // A null history field is parsed as "[]", so a successful reply with no
                        // history gives an empty list.
                        Gson().fromJson(resData?.pairing_hist_list ?: "[]", listType)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        arrayListOf<PairingHistoryListItem>()

                    }
                    // The chain continues even when parsing failed, because the catch block still
                    // produces an empty list.
                    retrieveUnpairedVehiclePairingList(fragment, onLoadingEventListener)
                }
                Resource.Status.ERROR -> {
                    onLoadingEventListener.hideLoading()
                }
            }
        })
    }

    private fun retrieveUnpairedVehiclePairingList(fragment: BaseFragment, onLoadingEventListener: LoadingEventListener) {
        Logger.root.tag("chris/vehicleapproval").verbose("retrieveUnpairedVehiclePairingList()")
        // Each call builds its own cipher, and the observer lambda keeps this instance so the
        // reply can be decrypted with the key and IV sent in this request.
        val sessionCipher = SessionCipher()
        val request = RetrieveUnpairVehicleListReq(
            account_id = AccountConfig.load(context = MainApplication.application)?.account_id ?: "",
            ak = sessionCipher.buildKeyExchangePayload(),
            designated_veh_ac_id = SecurePreferences.designatedVehAcId
        )
        repository.retrieveUnpairedVehiclePairingList(request = request).observe(fragment.viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val resData = it.data
                    // the list arrives encrypted with this request's session key
                    val unencriptedJsonText = CryptoUtils.decryptAes(
                        data = resData?.vehicle_pairing_list,
                        key = sessionCipher.key,
                        randomKey16 = sessionCipher.iv
                    )
                    Logger.root.info("iwax093 response raw string: $unencriptedJsonText")
                    val listType = object : TypeToken<ArrayList<UnpairVehicleListItem>>() {}.type
                    // A null decryption result is parsed as "[]", and a parse error also gives an
                    // empty list, so the later steps always get a list.
                    val unpairVehicleList: ArrayList<UnpairVehicleListItem> = try {
                        Gson().fromJson<ArrayList<UnpairVehicleListItem>>(unencriptedJsonText ?: "[]", listType)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        arrayListOf<UnpairVehicleListItem>()

                    }
                    Logger.root.info("iwax093 list return: $unpairVehicleList")
                    val dataList = arrayListOf<CompanyVehicleParing>()
                    // Unpaired entries get no status or dates, and pairing is always enabled for
                    // them.
                    unpairVehicleList.forEach { item->
                        dataList.add(CompanyVehicleParing(
                            viewType = PairingType.UNPAIRED,
                            vrm= item.vrm,
                            vehicleClass = item.veh_class,
                            designatedOptions = item.pairing_approval_option,
                            driverApprovalDetailId = item.driver_approval_detail_id,
                            vehicleId = item.veh_id,
                            isPairingEnabled = true
                        ))
                    }
                    // Publishing here lets observers show the unpaired vehicles before the pending
                    // request returns; dataList is then passed on and changed in place.
                    vehicleListData.value = dataList
                    Logger.root.info("iwax093 datalist result: ${dataList.size}")
                    retrievePendingVehiclePairingList(fragment, dataList, onLoadingEventListener)
                }
                Resource.Status.ERROR -> {
                    onLoadingEventListener.hideLoading()
                }
                else -> {}
            }
        })
    }

    /**
     * Appends pending items to unpairedList, the list already published by the previous step, and
     * ends the chain by hiding the loading indicator.
     */
    private fun retrievePendingVehiclePairingList(fragment: BaseFragment, unpairedList: ArrayList<CompanyVehicleParing>, onLoadingEventListener: LoadingEventListener) {
        Logger.root.tag("chris/vehicleapproval").verbose("retrievePendingVehiclePairingList()")
        val sessionCipher = SessionCipher()
        val request = CommonRequest(
            account_id = AccountConfig.load(context = MainApplication.application)?.account_id ?: "",
            ak = sessionCipher.buildKeyExchangePayload()
        )
        repository.retrievePendingVehiclePairingList(request = request).observe(fragment.viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val resData = it.data
                    val unencriptedJsonText = CryptoUtils.decryptAes(
                        data = resData?.vehicle_pairing_list,
                        key = sessionCipher.key,
                        randomKey16 = sessionCipher.iv
                    )
                    val listType = object : TypeToken<ArrayList<PendingPairingListItem>>() {}.type
                    val approvedList: ArrayList<PendingPairingListItem> = try {
                        Gson().fromJson<ArrayList<PendingPairingListItem>>(unencriptedJsonText ?: "[]", listType)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        arrayListOf()

                    }
                    Logger.root.info("approvedList: $approvedList")
                    // Cleared before the loop so an earlier selection cannot survive a refresh
                    // that returns no Paired or Requesting item.
                    selectedItem = null
                    var pairingStatus: PairingRequestStatusEnum?
                    var pairingType: PairingType
                    // Example: items with statuses Paired, Rejected and Requesting become PAIRED,
                    // PENDING and PAIRED entries, and selectedItem ends as the third item.
                    approvedList.forEach { item ->
                        pairingType = PairingType.PENDING
                        pairingStatus = PairingRequestStatusEnum.getEnumByStatus(item.veh_pairing_status)
                        if ((pairingStatus == PairingRequestStatusEnum.Paired) ||
                            (pairingStatus == PairingRequestStatusEnum.Requesting)
                        ) {
                            pairingType = PairingType.PAIRED
                            selectedItem = item
                        }
                        // Both requestDate and pairingDate come from req_datetime, with every "T"
                        // replaced by a space; unpairDate comes from req_end_datetime the same
                        // way.
                        unpairedList.add(CompanyVehicleParing(
                            viewType= pairingType,
                            vrm=item.vrm,
                            vehicleClass = item.veh_class,
                            designatedOptions = item.pairing_approval_option,
                            driverApprovalDetailId = item.driver_approval_detail_id,
                            vehicleId = item.veh_id,
                            status = item.veh_pairing_status,
                            statusDisplay = item.veh_pairing_status_display,
                            requestDate = item.req_datetime?.replace("T", " "),
                            pairingDate = item.req_datetime?.replace("T", " "),
                            unpairDate = item.req_end_datetime?.replace("T", " "),
                            vehiclePairingId = item.veh_pairing_id,
                            designatedVehAcctName = item.designated_veh_acct_name,
                            isPairingEnabled = true
                        ))
                        // This runs inside the loop, so observers are notified once per pending
                        // item; an empty pending list leaves the value from the unpaired step
                        // unchanged.
                        vehicleListData.value = unpairedList
                    }
                    // This is reached on any SUCCESS, even when decryption or parsing produced an
                    // empty list.
                    onLoadingEventListener.hideLoading()
                }
                Resource.Status.ERROR -> {
                    onLoadingEventListener.hideLoading()
                }
                else -> {}
            }
        })
    }

    /**
     * The clear empties the list object observers already hold, in place and without a new
     * notification; the chain then refills and republishes it.
     */
    fun refreshVehicleList(fragment: BaseFragment, searchVrm: String?, onLoadingEventListener: LoadingEventListener) {
        vehicleListData.value?.clear()
        retrievePairingHistory(fragment, searchVrm, onLoadingEventListener)
    }

    /**
     * Returns the repository's result unchanged; the caller handles it.
     */
    fun requestVehiclePairing(request: VehiclePairingRequestReq) = repository.requestVehiclePairing(request = request)

    fun cancelVehiclePairing(request: VehiclePairingCancelReq) = repository.cancelVehiclePairing(request = request)

    /**
     * Regex.escape makes the keyword match as literal text, and uppercasing both sides makes the
     * match ignore case. For example, "ab1" matches the vrm "xab12". An empty keyword matches
     * every item. A null vrm is compared as the text "null", which a keyword containing letters
     * never matches because the keyword is uppercased.
     */
    fun filterVehicles(keyword: String, searchItems: ArrayList<CompanyVehicleParing>): ArrayList<CompanyVehicleParing> {
        val filterKeyword = Regex(Regex.escape(keyword.uppercase(Locale.getDefault())))
        val filterList = arrayListOf<CompanyVehicleParing>()
        searchItems.forEach { item ->
            if (filterKeyword.containsMatchIn(input = item.vrm?.uppercase(Locale.getDefault()).toString())) {
                filterList.add(item)
            }
        }
        return filterList
    }
}
