/*
 * Backs the vehicle-pairing screens, where most methods hand a request to PairingRepository and
 * return its result unchanged for the caller to observe. Two filter methods narrow lists that are
 * already loaded by registration text. retrievePairedDriverPairingList builds its own encrypted
 * request and observes the reply against a fragment's view lifecycle. It then decodes the list
 * into pendingDriverList while showing and hiding a loading indicator.
 */
package com.calrevo.ffts.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.paring.CompanyVehicleParing
import com.calrevo.ffts.model.local.paring.PairingType
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.pairing.DriverAddFavouriteReq
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReqV2
import com.calrevo.ffts.model.remote.pairing.UnpairDriverReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestReq
import com.calrevo.ffts.repository.PairingRepository
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.Locale
import web.LoadingEventListener

class PairingViewModel(
    private var repository: PairingRepository
) : ViewModel() {

    /**
     * Set only by retrievePairedDriverPairingList, and always to a non-null list there: empty on a
     * parse failure or an ERROR reply.
     */
    val pendingDriverList = MutableLiveData<ArrayList<PairingDriverListItem>?>()

    fun addFavouriteDriver(request: DriverAddFavouriteReq) =
        repository.driver_add_favourite(request)

    fun cancelVehiclePairing(request: VehiclePairingCancelReq) =
        repository.cancelVehiclePairing(request)

    /**
     * Builds a new list of the items whose vrm contains the keyword, ignoring case, so the input
     * list is left untouched and order is kept.
     */
    fun filterCompanyVehicleParings(
        keyword: String,
        dataList : ArrayList<CompanyVehicleParing>
    ): ArrayList<CompanyVehicleParing> {
        val list = ArrayList<CompanyVehicleParing>()
        // Escaping makes the keyword match as literal text, so "." or "*" are not patterns. Both
        // sides are uppercased with the default locale, so keyword "ab1" matches vrm "xab12" as
        // "AB1" inside "XAB12". An empty keyword matches every item.
        val regex = Regex(Regex.escape(keyword.uppercase(Locale.getDefault())))
        for (data in dataList) {
            // A null vrm becomes the lowercase text "null", which no uppercased non-empty keyword
            // can contain, so such items drop out.
            if (regex.containsMatchIn(data.vrm?.uppercase(Locale.getDefault()).toString())) {
                list.add(data)
            }
        }
        return list
    }

    /**
     * Applies the same literal, case-insensitive vrm filter as filterCompanyVehicleParings, this
     * time to pairing-history items.
     */
    fun filterPairingHistory(
        keyword: String,
        dataList : ArrayList<PairingHistoryListItem>
    ): ArrayList<PairingHistoryListItem> {
        val list = ArrayList<PairingHistoryListItem>()
        val regex = Regex(Regex.escape(keyword.uppercase(Locale.getDefault())))
        for (data in dataList) {
            if (regex.containsMatchIn(data.vrm?.uppercase(Locale.getDefault()).toString())) {
                list.add(data)
            }
        }
        return list
    }

    fun removeFavouriteDriver(request: DriverAddFavouriteReq) =
        repository.driver_remove_favourite(request)

    fun requestVehiclePairing(request: VehiclePairingRequestReq) =
        repository.requestVehiclePairing(request)

    fun retrieveDriverPairingList(request: CommonRequest) =
        repository.retrievePendingVehiclePairingList(request)

    /**
     * Results arrive asynchronously through pendingDriverList and the listener, not as a return
     * value. Each call adds its own observer, bound to the fragment's view lifecycle.
     */
    fun retrievePairedDriverPairingList(
        fragment: Fragment,
        onLoadingEventListener: LoadingEventListener
    ) {
        // A fresh cipher is made for each call, and its key-exchange payload goes into the
        // request. The same instance is needed later to decrypt the reply.
        val ss = SessionCipher()
        val account = AccountConfig.load(MainApplication.application)
        // Without a stored account the request is still sent, with an empty account id.
        val accountId = account?.account_id ?: ""
        val ePayload = ss.buildKeyExchangePayload()
        val request = CommonRequest(accountId, ePayload)
        val livedata = repository.retrievePairedDriverPairingList(request)
        livedata.observe(fragment.viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    onLoadingEventListener.showLoading()
                }
                Resource.Status.SUCCESS -> {
                    var list : ArrayList<PairingDriverListItem>
                    val resp = resource.data
                    // The list comes back encrypted with this request's session key and IV
                    val listStr = CryptoUtils.decryptAes(resp?.driver_pairing_list,ss.key,ss.iv)
                    Logger.root.info("retrievePairedDriverPairingList(), listStr ${listStr}")
                    try {
                        val type = object : TypeToken<ArrayList<PairingDriverListItem>>() {}.type
                        // A null decryption result parses as "[]", giving an empty list, and
                        // malformed JSON is caught below and also yields an empty list.
                        list = Gson().fromJson(listStr ?: "[]", type)
                    } catch (e: Exception) {
                        Logger.root.error(e)
                        list = ArrayList()
                    }
                    Logger.root.info("retrievePairedDriverPairingList(), list ${list}")

                    for (item in list)
                        item.viewType = PairingType.PENDING

                    pendingDriverList.value = list
                    onLoadingEventListener.hideLoading()
                }
                Resource.Status.ERROR -> {
                    // On failure observers get an empty list rather than keeping the previous one,
                    // and loading is hidden in both outcomes.
                    pendingDriverList.value = ArrayList()
                    onLoadingEventListener.hideLoading()
                }
            }
        }
    }

    fun retrievePairingHistory(pairingId: String?) =
        repository.retrievePairingHistory(pairingId)

    fun retrieveUnpairVehicleList(request: RetrieveUnpairVehicleListReqV2) =
        repository.retrieveUnpairedVehiclePairingListV2(request)

    fun unpairDriver(request: UnpairDriverReq) =
        repository.unpairDriver(request)
}
