/*
 * Returns a function that decrypts and parses a vehicle class response into VehicleClassLisItem
 * objects, mirroring the login handler but returning the list instead of storing it.
 */
package com.calrevo.ffts.repository

import app.log.Logger
import com.calrevo.ffts.model.remote.vehicle.GetVehClassResp
import com.calrevo.ffts.model.remote.vehicle.VehicleClassLisItem
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Vehicle class parser using handleVehicleClassAtLogin pattern (no DataSources persistence).
 */
internal fun MyVehicleRepository.vehicleClassParser(
    sessionCipher: SessionCipher,
): (GetVehClassResp?) -> ArrayList<VehicleClassLisItem> = { resp ->
    val encVehicleClassList = resp?.vehicle_class_list
    val vehicleClassList = CryptoUtils.decryptAes(
        encVehicleClassList, sessionCipher.key, sessionCipher.iv
    )

    val gson = Gson()
    val vehicleClassLis: ArrayList<VehicleClassLisItem> = try {
        // Null decrypted text becomes an empty array; malformed JSON is logged and also yields an
        // empty list, so callers cannot tell a failure from no data.
        gson.fromJson(vehicleClassList ?: "[]", object : TypeToken<ArrayList<VehicleClassLisItem>>() {}.type)
    } catch (e: Exception) {
        Logger.error(e)
        ArrayList()
    }
    Logger.debug("retrieveVehicleClassV2(), iwax097_get_veh_class, \n$vehicleClassLis")

    vehicleClassLis
}
