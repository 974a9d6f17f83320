/*
 * Builds the call that fetches removed vehicles. The account id from the stored config and a fresh
 * key-exchange payload go into a common request. Its fields are read by reflection, sorted by
 * name, signed under this operation's name and sent as the body map along with the signature and
 * timestamp.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.MainApplication
import com.calrevo.ffts.model.local.account.AccountConfig
import com.calrevo.ffts.model.remote.CommonRequest
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.utils.encryption.SessionCipher
import retrofit2.Call

class RetrieveRemovedVehicleListCall(private val cipher: SessionCipher, private val repository: MyVehicleRepository) : () -> Call<*> {

    override fun invoke(): Call<*> {
        val accountId = AccountConfig.load(MainApplication.application)?.account_id.orEmpty()

        val sessionPayload = cipher.buildKeyExchangePayload()

        val req = CommonRequest(
            account_id = accountId,
            ak = sessionPayload
        )

        // Request fields by name, sorted for signing
        val map = LinkedHashMap<String, String?>()
        // Only fields declared on CommonRequest itself are read, because getDeclaredFields does
        // not include fields inherited from a superclass.
        for (field in CommonRequest::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(req)?.toString()
        }
        val sortedMap = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(sortedMap, "iwax185_retrieve_removed_vehicle_list")

        return repository.apiService.iwax185_retrieve_removed_vehicle_list(
            signature = header.signature,
            timestamp = header.timestamp,
            request = sortedMap
        )
    }
}
