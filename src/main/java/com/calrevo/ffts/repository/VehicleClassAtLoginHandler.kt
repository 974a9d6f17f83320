/*
 * Decrypts the vehicle class list from a login response with the session cipher's key and iv,
 * parses it as JSON and replaces the stored vehicle classes. Parse and storage errors are logged
 * and swallowed, so callers cannot tell whether persistence succeeded.
 */
package com.calrevo.ffts.repository

import app.log.Logger
import com.calrevo.ffts.model.datasources.VehicleClassDataSources
import com.calrevo.ffts.model.local.vehiclemanage.VehicleClass
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Handles vehicle class list at login response.
 */
suspend fun handleVehicleClassAtLogin(
    resp: GetVehClassResp?,
    sessionCipher: SessionCipher,
) {
    val encVehicleClassList = resp?.vehicle_class_list
    val vehicleClassList = CryptoUtils.decryptAes(
        encVehicleClassList,
        sessionCipher.key,
        sessionCipher.iv
    )

    Logger.debug(
        "retrieveVehicleClassAtLogin(), iwax097_get_veh_class, " + "decryptByAES: \n$vehicleClassList"
    )

    val gson = Gson()
    // A null decryption result parses as an empty array, so deleteAndInsertAll still runs, with an
    // empty list.
    val vehicleClassLis: ArrayList<VehicleClass> = try {
        gson.fromJson(
            vehicleClassList ?: "[]",
            object : TypeToken<ArrayList<VehicleClass>>() {}.type
        )
    } catch (e: Exception) {
        Logger.error(e)
        ArrayList()
    }
    Logger.debug("retrieveVehicleClassAtLogin(), iwax097_get_veh_class, \n$vehicleClassLis")

    try {
        VehicleClassDataSources.deleteAndInsertAll(vehicleClassLis)
    } catch (e: Exception) {
        Logger.error(e, "retrieveVehicleClassAtLogin()")
    }
}
