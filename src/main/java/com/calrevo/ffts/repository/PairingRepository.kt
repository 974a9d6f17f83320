/*
 * Wraps the pairing and favourite-driver endpoints of two injected service interfaces, and hands
 * each call to a shared helper that applies authentication. Almost every method follows one path.
 * It builds or receives a request object, copies the object's declared fields by reflection into a
 * name-sorted map, and has SecureHeaderFactory produce a signature and timestamp for that map
 * under an endpoint name. It then calls the service with those values and either the map or the
 * original request. Methods that decrypt a response create a SessionCipher, send its key-exchange
 * payload in the request, and decrypt the returned list with that same cipher's key and iv before
 * Gson parses it. Account ids come from AccountConfig, and an empty string is sent when no config
 * or id loads.
 */
package com.calrevo.ffts.repository

import androidx.lifecycle.LiveData
import app.log.Logger
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.authentication.AuthenticationLevel
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.approval.available.RetrieveAvailableVehicleGroupListReq
import com.calrevo.ffts.model.remote.pairing.DriverAddFavouriteReq
import com.calrevo.ffts.model.remote.pairing.PairingDriverListItem
import com.calrevo.ffts.model.remote.pairing.PairingHistoryListItem
import com.calrevo.ffts.model.remote.pairing.PendingPairingListItem
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReq
import com.calrevo.ffts.model.remote.pairing.RetrieveUnpairVehicleListReqV2
import com.calrevo.ffts.model.remote.pairing.RetrievePairingHistoryReq
import com.calrevo.ffts.model.remote.pairing.RetrievePairingHistoryResp
import com.calrevo.ffts.model.remote.pairing.RetrievePendingDriverPairingListResp
import com.calrevo.ffts.model.remote.pairing.RetrievePendingVehiclePairingListResp
import com.calrevo.ffts.model.remote.pairing.UnpairDriverReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingByVrmReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingCancelReq
import com.calrevo.ffts.model.remote.pairing.VehiclePairingRequestReq
import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.performGetOperation
import com.calrevo.ffts.service.remote.api.ApiService
import com.calrevo.ffts.service.remote.api.PairingService
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no state beyond the two injected services. Each call builds its own SecureHeaderFactory
 * and, where needed, its own SessionCipher, so calls share no signing or key objects.
 */
class PairingRepository(private val apiService: ApiService, private val pairingService: PairingService) {

    /**
     * Runs through performGetOperation at the L3 session-access-token level. The signature is made
     * from the request's fields, but the service receives the DriverAddFavouriteReq object itself
     * rather than the sorted map.
     */
    fun driver_add_favourite(request: DriverAddFavouriteReq) = performGetOperation(AuthenticationLevel.L3_SessionAccessToken, {
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        // declaredFields lists the fields of the class behind DriverAddFavouriteReq, and
        // isAccessible lets private Kotlin properties be read. A field holding null is kept as a
        // null value, not dropped, so it still reaches the signer.
        for (field in DriverAddFavouriteReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        // toSortedMap orders keys by natural String order, which is case-sensitive. For example,
        // "account_id", "Zone" and "vrm" sort as "Zone", "account_id", "vrm", because uppercase
        // letters come first. The signer receives the map in this order, so renaming a request
        // field can change its position.
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        // The second argument names the endpoint being signed. It must match the operation this
        // method calls, here the add-favourite one.
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax156_add_pairing_favourite")
        apiService.driver_add_favourite(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, request)
    })

    /**
     * Same as driver_add_favourite except for the endpoint name given to the signer and the
     * service method called. It reuses DriverAddFavouriteReq as its request type.
     */
    fun driver_remove_favourite(request: DriverAddFavouriteReq) = performGetOperation(AuthenticationLevel.L3_SessionAccessToken, {
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in DriverAddFavouriteReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax157_delete_pairing_favourite")
        apiService.driver_remove_favourite(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, request)
    })

    /**
     * Builds its own request from the stored account id, a fresh key-exchange payload and the
     * caller's VRM string. Only the sorted map is sent, so the field names of
     * VehiclePairingByVrmReq become the parameter names. The SessionCipher is not read again after
     * the payload is built, so no response is decrypted here.
     */
    fun iwax154_VehiclePairingByVrm(inputVrm: String) = performGetOperation(AuthenticationLevel.L3_SessionAccessToken, {
        val sc = SessionCipher()
        // When no AccountConfig loads, or it has no account_id, an empty string is sent instead of
        // failing.
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val key_exchange_payload = sc.buildKeyExchangePayload()
        val request = VehiclePairingByVrmReq(account_id, key_exchange_payload, inputVrm)
        val SHF = SecureHeaderFactory()
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in VehiclePairingByVrmReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax154_vehiclepairingbyvrm")
        // Argument order here is signature, map, timestamp, while some other service methods in
        // this class take signature, timestamp, map. Each call must follow the order of the
        // service method it targets.
        apiService.iwax154_VehiclePairingByVrm(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

    /**
     * Uses performAfterLoginGetOperation, which takes no explicit AuthenticationLevel, unlike the
     * favourite and VRM calls above.
     */
    fun requestVehiclePairing(request: VehiclePairingRequestReq) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in VehiclePairingRequestReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax038_vehicle_pairing_request")
        apiService.requestVehiclePairing(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

    /**
     * Returns the decrypted vehicle group list. It returns an empty list instead when the helper
     * returns null, when decryption yields nothing, or when parsing fails, so callers never get
     * null. The request, including the key-exchange payload, is built once before
     * performBaseGetOperation is called. The request lambda only signs and sends it.
     */
    fun retrieveAvailVehicleGroupList(filter: String?): ArrayList<GroupListItem> {
        val sc = SessionCipher()
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val key_exchange_payload = sc.buildKeyExchangePayload()
        // A null filter becomes an empty input_vrm, so the parameter is still present with a
        // non-null value.
        val input_vrm = filter ?: ""
        val request = RetrieveAvailableVehicleGroupListReq(account_id, key_exchange_payload, input_vrm)

        // The first lambda produces the service response and the second maps it. The same sc is
        // captured by both, so the key and iv used for decryption belong to the cipher whose
        // payload was sent.
        return DataSilentAccessStrategy.performBaseGetOperation(
            AuthenticationLevel.L3_SessionAccessToken,
            {
                // request fields as query parameters, sorted by name
                val params = LinkedHashMap<String, String?>()
                for (field in RetrieveAvailableVehicleGroupListReq::class.java.declaredFields) {
                    field.isAccessible = true
                    params[field.name] = field.get(request)?.toString()
                }
                val sortedParams = params.toSortedMap()
                val SHF = SecureHeaderFactory()
                val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax178_retrieve_avail_vehicle_group_list")
                // This service method takes signature, timestamp and then the map.
                pairingService.iwax178_retrieve_avail_vehicle_group_list(sortedHeaderTemplate.signature,sortedHeaderTemplate.timestamp, sortedParams)
            },
            { r ->
                val d = r as RetrieveVehicleGroupListResp?
                var strDecryptedGroupList = CryptoUtils.decryptAes(
                    d?.vehicle_group_list,
                    sc.key,
                    sc.iv
                )
                // Both a null and an empty decrypted string become "[]", so Gson always parses a
                // JSON array here, never blank input.
                if (strDecryptedGroupList == null || strDecryptedGroupList.isEmpty()) {
                    strDecryptedGroupList = "[]"
                }
                Logger.root.info("retrieveAvailVehicleGroupList(), strDecryptedGroupList: $strDecryptedGroupList")
                try{
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds GroupListItem objects.
                    Gson().fromJson(strDecryptedGroupList, object:TypeToken<ArrayList<GroupListItem>>(){}.type)
                }catch (e: Exception){
                    // Any parse failure is logged and replaced with an empty list, so malformed
                    // JSON does not reach the caller as an exception.
                    Logger.root.error(e)
                    arrayListOf<GroupListItem>()
                }
            }
        ) as ArrayList<GroupListItem>? ?: arrayListOf()
    }

    /**
     * Takes a ready CommonRequest from the caller, so the caller supplies the account id and
     * payload it carries. The helper's result is returned as is, with no decryption in this
     * method.
     */
    fun retrievePairedDriverPairingList(request: CommonRequest) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax094_retrieve_paired_driver_pairing_list")
        apiService.retrievePairedDriverPairingList(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, sortedParams)
    })

    /**
     * Sends the account id, a key-exchange payload and a filter that defaults to "", like
     * retrieveAvailVehicleGroupList. Unlike that method, it returns the helper's result without
     * decrypting or parsing anything here. Its SessionCipher exists only inside the request
     * lambda.
     */
    fun retrievePairingHistory(filter: String?) = performAfterLoginGetOperation({
        Logger.root.info("sam/accountHome, call api: retrievePairingHistory")
        val sc = SessionCipher()
        val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
        val key_exchange_payload = sc.buildKeyExchangePayload()
        val input_vrm = filter ?: ""
        val request = RetrievePairingHistoryReq(account_id, key_exchange_payload, input_vrm)
        val SHF = SecureHeaderFactory()
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in RetrievePairingHistoryReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax104_retrieve_pairing_history")
        pairingService.iwax104_retrieve_pairing_history(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

    /**
     * Uses getWithSessionToken and signs under the same endpoint name as retrievePairingHistory,
     * but calls the _v2 service method. It builds RetrievePairingHistoryReq without a filter
     * argument. pairing_hist_list is parsed as JSON directly, with no decryption step, so sc only
     * builds the key-exchange payload. A null from the helper passes through, so the result can be
     * null.
     */
    fun retrievePairingHistoryV2(): ArrayList<PairingHistoryListItem>? {
        val sc = SessionCipher()
        return DataSilentAccessStrategy.getWithSessionToken(
            {
                val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
                val key_exchange_payload = sc.buildKeyExchangePayload()
                val request = RetrievePairingHistoryReq(account_id, key_exchange_payload)
                val SHF = SecureHeaderFactory()
                // request fields as query parameters, sorted by name
                val params = LinkedHashMap<String, String?>()
                for (field in RetrievePairingHistoryReq::class.java.declaredFields) {
                    field.isAccessible = true
                    params[field.name] = field.get(request)?.toString()
                }
                val sortedParams = params.toSortedMap()
                val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax104_retrieve_pairing_history")
                pairingService.iwax104_retrieve_pairing_history_v2(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
            },
            { r ->
                val d = r as RetrievePairingHistoryResp?
                try {
                    // A null list falls back to "[]". Any parse exception yields an empty list
                    // without logging, unlike the other parsers in this class.
                    Gson().fromJson(
                        d?.pairing_hist_list ?: "[]",
                        object :
                            TypeToken<ArrayList<PairingHistoryListItem>>() {}.type
                    )
                } catch (e: Exception) {
                    arrayListOf<PairingHistoryListItem>()
                }
            }
        ) as ArrayList<PairingHistoryListItem>?
    }

    /**
     * accountId becomes the first CommonRequest argument, with null sent as "".
     */
    fun retrievePendingDriverPairingListV2(accountId: String?): ArrayList<PairingDriverListItem> {
        // One cipher is created per call, before getWithSessionToken. The payload built in the
        // request lambda and the key and iv read in the response lambda therefore come from the
        // same object.
        val sc = SessionCipher()
        return DataSilentAccessStrategy.getWithSessionToken(
            {
                // Unlike the methods that build their own requests, this one takes the account id
                // from the caller, not from AccountConfig.
                val request = CommonRequest(accountId ?: "", sc.buildKeyExchangePayload())
                val SHF = SecureHeaderFactory()
                // request fields as query parameters, sorted by name
                val params = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    params[field.name] = field.get(request)?.toString()
                }
                val sortedParams = params.toSortedMap()
                val sortedHeaderTemplate =
                    SHF.createHeaderFromSortedMap(sortedParams, "iwax042_retrieve_pending_driver_pairing_list")
                // Argument order here is signature, timestamp, map.
                pairingService.iwax042_retrieve_pending_driver_pairing_listV2(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, sortedParams)
            },
            { r ->
                val d = r as RetrievePendingDriverPairingListResp?
                val encValue = d?.driver_pairing_list
                // Only a null result from decryptAes falls back to "[]". An empty string goes to
                // Gson unchanged, unlike in retrieveAvailVehicleGroupList, which replaces an empty
                // string too.
                val decValue = CryptoUtils.decryptAes(encValue, sc.key, sc.iv)
                try {
                    Gson().fromJson(
                        decValue ?: "[]",
                        object :
                            TypeToken<ArrayList<PairingDriverListItem>>() {}.type
                    )
                } catch (e: Exception) {
                    Logger.root.error(e)
                    arrayListOf<PairingDriverListItem>()
                }
            }
        ) as ArrayList<PairingDriverListItem>? ?: arrayListOf()
    }

    /**
     * Signs under the same endpoint name as retrieveVehiclePairingListLiveData, but calls the
     * non-v2 service method with a caller-supplied CommonRequest. It returns the helper's result
     * without decryption.
     */
    fun retrievePendingVehiclePairingList(request: CommonRequest) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax037_retrieve_pending_vehicle_pairing_list")
        apiService.iwax037_retrieve_pending_vehicle_pairing_list(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

    /**
     * Sends the sorted map as parameters. The V2 variant below signs under the same endpoint name
     * but passes the request object instead.
     */
    fun retrieveUnpairedVehiclePairingList(request: RetrieveUnpairVehicleListReq) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in RetrieveUnpairVehicleListReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax093_retrieve_unpaired_vehicle_pairing_list")
        apiService.retrieveUnpairedVehiclePairingList(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, sortedParams)
    })

    /**
     * The signature is made from the field map of RetrieveUnpairVehicleListReqV2, while the
     * service receives the request object itself.
     */
    fun retrieveUnpairedVehiclePairingListV2(request: RetrieveUnpairVehicleListReqV2) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in RetrieveUnpairVehicleListReqV2::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax093_retrieve_unpaired_vehicle_pairing_list")
        apiService.retrieveUnpairedVehiclePairingListV2(sortedHeaderTemplate.signature, sortedHeaderTemplate.timestamp, request)
    })

    /**
     * Returns a plain nullable list, and a null from the helper passes through. It builds a
     * CommonRequest from the stored account id and a fresh payload, calls the v2 pending-vehicle
     * service method, and decrypts vehicle_pairing_list with the cipher created at the top of the
     * method.
     */
    fun retrieveVehiclePairingListLiveData(): ArrayList<PendingPairingListItem>? {
        val sc = SessionCipher()
        return DataSilentAccessStrategy.getWithSessionToken(
            {
                val account_id = AccountConfig.load(MainApplication.application)?.account_id ?: ""
                val key_exchange_payload = sc.buildKeyExchangePayload()
                val request = CommonRequest(account_id, key_exchange_payload)
                val SHF = SecureHeaderFactory()
                // request fields as query parameters, sorted by name
                val params = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    field.isAccessible = true
                    params[field.name] = field.get(request)?.toString()
                }
                val sortedParams = params.toSortedMap()
                val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax037_retrieve_pending_vehicle_pairing_list")
                apiService.iwax037_retrieve_pending_vehicle_pairing_list_v2(
                    sortedHeaderTemplate.signature, sortedParams,
                    sortedHeaderTemplate.timestamp
                )
            },
            { r ->
                val d = r as RetrievePendingVehiclePairingListResp?
                val encList = d?.vehicle_pairing_list
                Logger.root.info("retrievePendingVehiclePairingListLiveData(), listEncrypted: $encList")
                // Decryption uses sc.key and sc.iv from the same cipher that produced
                // key_exchange_payload in the request lambda. A null result falls back to "[]"
                // when parsed.
                val listStr = CryptoUtils.decryptAes(encList, sc.key, sc.iv)
                Logger.root.info("retrievePendingVehiclePairingListLiveData(), listStr: $listStr")
                try{
                    Gson().fromJson(listStr ?: "[]", object: TypeToken<ArrayList<PendingPairingListItem>>(){}.type)
                }catch (e: Exception){
                    Logger.root.error(e)
                    arrayListOf<PendingPairingListItem>()
                }
            }
        ) as ArrayList<PendingPairingListItem>?
    }

    /**
     * Sends a caller-built UnpairDriverReq as a signed, sorted map under the unpair endpoint name,
     * and returns the helper's result unchanged.
     */
    fun unpairDriver(request: UnpairDriverReq) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in UnpairDriverReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax041_unpair_driver_pairing")
        apiService.unpairDriver(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

    /**
     * Same pattern for VehiclePairingCancelReq, with arguments in the order signature, map,
     * timestamp.
     */
    fun cancelVehiclePairing(request: VehiclePairingCancelReq) = performAfterLoginGetOperation({
        // request fields as query parameters, sorted by name
        val params = LinkedHashMap<String, String?>()
        for (field in VehiclePairingCancelReq::class.java.declaredFields) {
            field.isAccessible = true
            params[field.name] = field.get(request)?.toString()
        }
        val sortedParams = params.toSortedMap()
        val SHF = SecureHeaderFactory()
        val sortedHeaderTemplate = SHF.createHeaderFromSortedMap(sortedParams, "iwax039_vehicle_pairing_cancel")
        apiService.cancelVehiclePairing(sortedHeaderTemplate.signature, sortedParams, sortedHeaderTemplate.timestamp)
    })

}
