/*
 * Builds the call for the pending vehicle list. It uses the same service method and operation name
 * as the full-list call, and only the source of the account id differs: it is passed in instead of
 * loaded from the account config.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

class RetrievePendingVehicleListV2Call(
    private val accountId: String?,
    private val cipher: SessionCipher,
    private val repository: MyVehicleRepository
) : () -> Call<*> {

    override operator fun invoke(): Call<*> {

        // A null id is sent as an empty string, matching the full-list call.
        val accountId = accountId ?: ""

        // A new key-exchange payload is made on every invoke and goes into the signed fields as
        // ak.
        val sessionPayload = cipher.buildKeyExchangePayload()

        val req = RetrieveVehicleListReq(
            account_id = accountId,
            ak = sessionPayload
        )

        // Request fields by name, sorted for signing
        val map = LinkedHashMap<String, String?>()
        for (field in RetrieveVehicleListReq::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(req)?.toString()
        }
        val sortedMap = map.toSortedMap()

        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap,
            "iwax016_retrieve_vehicle_list"
        )

        return repository.apiService.iwax016_retrieve_vehicle_listV2(
            signature = header.signature,
            timestamp = header.timestamp,
            request = sortedMap
        )
    }
}
