/*
 * Acts as a function from a vehicle-list response to a list: the encrypted perm_vehicle_list is
 * AES-decrypted with the session cipher's key and IV, then parsed by Gson as RetrieveVehicleList
 * and logged.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.account.RetrieveVehicleList
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.log.Logger

internal class VehiclePermListParser(private val cipher: SessionCipher) :
    (RetrieveVehicleListResp?) -> ArrayList<*> {
    override fun invoke(resp: RetrieveVehicleListResp?): ArrayList<*> {
        val jsonVehicles = resp?.perm_vehicle_list
        val decrypted = CryptoUtils.decryptAes(jsonVehicles, cipher.key, cipher.iv)
        // Falls back to an empty list when the decrypted JSON cannot be parsed
        val parsed: ArrayList<*> = try {
            // If decryption gives null, "[]" is parsed into an empty list; if Gson returns null,
            // the !! throws and the catch below supplies the empty fallback.
            Gson().fromJson<ArrayList<*>>(decrypted ?: "[]", object : TypeToken<RetrieveVehicleList>() {}.type)!!
        } catch (e: Exception) {
            Logger.error(e)
            RetrieveVehicleList()
        }
        Logger.debug("retrieveVehiclePermVehicleListV2().getCallResult().gson: \n$parsed")
        return parsed
    }
}
