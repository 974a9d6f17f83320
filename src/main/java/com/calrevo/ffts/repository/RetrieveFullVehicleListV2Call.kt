/*
 * Builds the call that fetches the whole vehicle list. It reads the account id from the stored
 * account config, asks the session cipher for a key-exchange payload, signs the sorted request
 * fields and returns a Retrofit Call without running it. Each invoke builds a new payload,
 * signature and Call.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

class RetrieveFullVehicleListV2Call(
    private val cipher: SessionCipher,
    private val repository: MyVehicleRepository
) : () -> Call<*> {

    override operator fun invoke(): Call<*> {
        // With no saved config or no account id, the request carries an empty string.
        val accountId = AccountConfig.load(MainApplication.application)?.account_id.orEmpty()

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
        val header =
            SecureHeaderFactory().createHeaderFromSortedMap(sortedMap, "iwax016_retrieve_vehicle_list")

        return repository.apiService.iwax016_retrieve_vehicle_listV2(
            signature = header.signature,
            timestamp = header.timestamp,
            sortedMap
        )
    }
}
