/*
 * Wraps the account endpoints of AccountService: fetching account data, disassociating a vehicle,
 * and updating account data, password or PIN. Every call follows the same path. Reflection copies
 * a request object's declared fields into a map keyed by field name, the map is sorted, and
 * SecureHeaderFactory turns it and an operation name into a signature and timestamp. Those go to
 * the service together with the same sorted map. Five of the six calls go through
 * performAfterLoginGetOperation and return LiveData. The retrieval calls also store the response
 * in AccountDataConfig when one loads.
 */
package com.calrevo.ffts.repository.account

import androidx.lifecycle.LiveData
import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.remote.BaseResponse
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.local.account.AccountDataConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.model.remote.account.RetrieveAccountDataResp
import com.calrevo.ffts.model.remote.account.UpdateAccountDataReq
import com.calrevo.ffts.model.remote.account.UpdateAccountPwdEncryptReq
import com.calrevo.ffts.model.remote.account.UpdatePinReq
import com.calrevo.ffts.service.remote.DataSilentAccessStrategy
import com.calrevo.ffts.service.remote.Resource
import com.calrevo.ffts.service.remote.performAfterLoginGetOperation
import com.calrevo.ffts.service.remote.api.AccountService
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher

/**
 * Keeps no state besides the service, so each network lambda rebuilds its request, cipher, map and
 * header on every invocation.
 */
class AccountPreferenceRepository(private val service: AccountService) {

    /**
     * The request carries the stored account id, or an empty string when AccountConfig.load
     * returns null, plus a key-exchange payload from a fresh SessionCipher.
     */
    fun retrieveAccountData(): LiveData<Resource<RetrieveAccountDataResp>> {
        return performAfterLoginGetOperation(
            networkCall = {
                val sessionCipher = SessionCipher()
                val config = AccountConfig.load(MainApplication.application)
                val accountId = config?.account_id ?: ""
                val keyPayload = sessionCipher.buildKeyExchangePayload()
                val model = CommonRequest(accountId, keyPayload)
                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Kotlin properties are backed by private Java fields, so without this the get
                    // call below throws IllegalAccessException.
                    field.isAccessible = true
                    // A null property becomes a null map value, and anything else becomes its
                    // toString. Sorting afterwards orders keys by case-sensitive natural String
                    // order, so keys "b", "a" are iterated as "a", "b" when the header is built
                    // and the map is sent.
                    val value = field.get(model)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()
                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax058_retrieve_account_data")
                service.iwax058_retrieve_account_data(
                    header.signature,
                    header.timestamp,
                    map
                )
            },
            getCallResult = { resp ->
                val conf = AccountDataConfig.load(MainApplication.application)
                if (conf != null) {
                    // The response is written only into an already stored config; if load returns
                    // null, nothing is persisted.
                    conf.accountData = resp
                    conf.saveIntoSharedPref()
                }
            }
        )
    }

    /**
     * Same request building as retrieveAccountData, but it uses the session-token strategy and
     * hands back the response instead of LiveData. The result is null whenever the strategy's
     * value is not a RetrieveAccountDataResp.
     */
    fun retrieveAccountDataV2(): RetrieveAccountDataResp? {
        return DataSilentAccessStrategy.getWithSessionToken(
            networkCall = {
                // 每次调用都重新生成 Map 和请求头
                val sessionCipher = SessionCipher()
                val config = AccountConfig.load(MainApplication.application)
                val accountId = config?.account_id ?: ""
                val keyPayload = sessionCipher.buildKeyExchangePayload()
                val model = CommonRequest(accountId, keyPayload)

                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Required for the same reason as in the other builders: the backing fields
                    // are private.
                    field.isAccessible = true
                    val value = field.get(model)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()

                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax058_retrieve_account_data")

                service.iwax058_retrieve_account_data_v2(
                    header.signature,
                    header.timestamp,
                    map
                )
            },
            getCallResult = { resp ->
                val conf = AccountDataConfig.load(MainApplication.application)
                if (conf != null) {
                    // The safe cast stores null as the account data if resp has another type, and
                    // that null is still saved. The lambda then returns resp unchanged.
                    conf.accountData = resp as? RetrieveAccountDataResp
                    conf.saveIntoSharedPref()
                }
                resp
            }
        ) as? RetrieveAccountDataResp
    }

    /**
     * Uses the same CommonRequest of account id and key payload, signed under its own operation
     * name. No result callback is given, so nothing is stored locally.
     */
    fun disassociateVehicle(): LiveData<Resource<BaseResponse>> {
        return performAfterLoginGetOperation(
            networkCall = {
                val sessionCipher = SessionCipher()
                val config = AccountConfig.load(MainApplication.application)
                val accountId = config?.account_id ?: ""
                val keyPayload = sessionCipher.buildKeyExchangePayload()
                val model = CommonRequest(accountId, keyPayload)
                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in CommonRequest::class.java.declaredFields) {
                    // Reflection again requires opening the private backing fields.
                    field.isAccessible = true
                    val value = field.get(model)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()
                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax172_rvo_disassociate_vehicle")
                service.iwax172_rvo_disassociate_vehicle(
                    header.signature,
                    header.timestamp,
                    map
                )
            }
        )
    }

    /**
     * The caller's request is sent as is, with no account id or key payload added here. Because
     * map keys come from field names, renaming a property in UpdateAccountDataReq changes both the
     * parameter name sent and the signed content.
     */
    fun updateAccountData(request: UpdateAccountDataReq): LiveData<Resource<BaseResponse>> {
        return performAfterLoginGetOperation(
            networkCall = {
                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in UpdateAccountDataReq::class.java.declaredFields) {
                    // Makes the private backing fields readable for reflection.
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()
                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax059a_update_account_data")
                service.iwax059a_update_account_data(
                    header.signature,
                    header.timestamp,
                    map
                )
            }
        )
    }

    /**
     * The operation name passed for signing is an independent string, so changing the service
     * method name does not change the signature input.
     */
    fun updateAccountPassword(request: UpdateAccountPwdEncryptReq): LiveData<Resource<BaseResponse>> {
        return performAfterLoginGetOperation(
            networkCall = {
                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in UpdateAccountPwdEncryptReq::class.java.declaredFields) {
                    // Without this, reading the private backing field throws.
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()
                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax010a_update_account_password")
                service.updateAccountPasswordEncrypted(
                    header.signature,
                    header.timestamp,
                    map
                )
            }
        )
    }

    /**
     * Builds a map from every declared field of UpdatePinReq, null values included, before signing
     * it under the PIN operation name.
     */
    fun updateAccountPin(request: UpdatePinReq): LiveData<Resource<BaseResponse>> {
        return performAfterLoginGetOperation(
            networkCall = {
                // Collect field values by name, sorted by key
                val fieldMap = LinkedHashMap<String, String?>()
                for (field in UpdatePinReq::class.java.declaredFields) {
                    // Opens the private backing fields so the values can be read.
                    field.isAccessible = true
                    val value = field.get(request)
                    fieldMap[field.name] = value?.toString()
                }
                val map = fieldMap.toSortedMap()
                val header =
                    SecureHeaderFactory().createHeaderFromSortedMap(map, "iwax011a_update_account_pin")
                service.updateAccountPinEncrypted(
                    header.signature,
                    header.timestamp,
                    map
                )
            }
        )
    }
}
