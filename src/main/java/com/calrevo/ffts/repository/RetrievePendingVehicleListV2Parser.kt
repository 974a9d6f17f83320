/*
 * Decrypts only the pending part of a vehicle-list response and parses it with Gson into a list of
 * vehicle items. Both the decrypted text and the parsed result are logged. Unlike the full-list
 * parser, it leaves isPending untouched.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.account.RetrieveVehicleItem
import com.calrevo.ffts.model.remote.account.RetrieveVehicleList
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleListResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import app.log.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Parser ONLY for pending vehicle list.
 */
class RetrievePendingVehicleListV2Parser(
    private val cipher: SessionCipher
) : ((RetrieveVehicleListResp?) -> java.util.ArrayList<RetrieveVehicleItem>?) {

    fun parsePendingVehicleList(resp: RetrieveVehicleListResp?): java.util.ArrayList<RetrieveVehicleItem> {

        val decrypted = CryptoUtils.decryptAes(resp?.pending_vehicle_list, cipher.key, cipher.iv)
        Logger.info("retrieveVehicleListV2().getCallResult().vehicleListDecrypted: \n" + decrypted)

        val vehicleList = try {
            Gson().fromJson<java.util.ArrayList<RetrieveVehicleItem>>(
                decrypted ?: "[]",
                object : TypeToken<java.util.ArrayList<RetrieveVehicleItem>>() {}.type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            // RetrieveVehicleList must be a subtype of this ArrayList for the return type to hold,
            // so a failed parse returns an empty list.
            RetrieveVehicleList()
        }
        Logger.info("retrieveVehicleListV2().getCallResult().gson: \n" + vehicleList)

        return vehicleList
    }

    override fun invoke(resp: RetrieveVehicleListResp?): java.util.ArrayList<RetrieveVehicleItem> {
        return parsePendingVehicleList(resp)
    }
}
