/*
 * Returns a function that decrypts a group list response with the session cipher and parses it
 * into GroupListItem objects, without storing them.
 */
package com.calrevo.ffts.repository

import app.log.Logger
import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import com.calrevo.ffts.model.remote.vehicle.RetrieveVehicleGroupListResp
import com.calrevo.ffts.utils.encryption.CryptoUtils
import com.calrevo.ffts.utils.encryption.SessionCipher
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Vehicle group list parser using handleVehicleClassAtLogin pattern (no DataSources persistence).
 */
internal fun MyVehicleRepository.vehicleGroupListParser(
    sessionCipher: SessionCipher,
): (RetrieveVehicleGroupListResp?) -> ArrayList<GroupListItem> = { resp ->
    val encVehicleGroupList = resp?.vehicle_group_list

    val vehicleGroupList = CryptoUtils.decryptAes(
        encVehicleGroupList, sessionCipher.key, sessionCipher.iv
    )

    val gson = Gson()
    try {
        // Gson returns null for null input, such as a failed decryption, so the elvis maps that
        // case to an empty list; parse errors do the same through the catch.
        gson.fromJson(
            vehicleGroupList, object : TypeToken<ArrayList<GroupListItem>>() {}.type
        ) ?: ArrayList()
    } catch (e: Exception) {
        Logger.error(e)
        ArrayList()
    }
}
