/*
 * Decrypts the removed-vehicle part of a response with the session cipher's key and iv and parses
 * it with Gson into a list of removed-vehicle items. A null response is decrypted as an empty
 * string. Any parse failure, including a null result, gives an empty list, so callers always get a
 * non-null list.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.account.RetrieveRemovedVehicleItem
import com.calrevo.ffts.model.remote.vehicle.RetrieveRemovedVehicleListResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RetrieveRemovedVehicleListParser (
    private val cipher: SessionCipher
) : ((RetrieveRemovedVehicleListResp?) -> ArrayList<RetrieveRemovedVehicleItem>?) {

    fun parseRemovedVehicleList(resp: RetrieveRemovedVehicleListResp?): ArrayList<RetrieveRemovedVehicleItem> {
        // 1️⃣ Decrypted removed list
        val decrypted = CryptoUtils.decryptAes(
            resp?.removed_vehicle_list ?: "",
            cipher.key,
            cipher.iv
        )

        // 2️⃣ parsed removed list
        val vehicleList = try {
            Gson().fromJson<ArrayList<RetrieveRemovedVehicleItem>>(
                decrypted ?: "[]",
                object : TypeToken<ArrayList<RetrieveRemovedVehicleItem>>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            ArrayList()
        }

        Logger.info(vehicleList.toString())

        return vehicleList
    }

    override fun invoke(resp: RetrieveRemovedVehicleListResp?): ArrayList<RetrieveRemovedVehicleItem> {
        return parseRemovedVehicleList(resp)
    }
}
