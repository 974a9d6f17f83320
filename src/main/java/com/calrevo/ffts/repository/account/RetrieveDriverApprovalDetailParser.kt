/*
 * Converts the vehicle_list JSON of a driver approval detail response into VehicleParing objects
 * after saving the raw text to SecurePreferences; a parse failure gives an empty list rather than
 * an exception.
 */
package com.calrevo.ffts.repository.account

import app.log.Logger
import com.calrevo.ffts.model.local.paring.VehicleParing
import com.calrevo.ffts.model.remote.account.approval.RetrieveAccountApprovedDetailResp
import com.calrevo.ffts.model.remote.account.approval.RetrieveDriverAccountDetailItem
import com.google.gson.Gson
import securestore.SecurePreferences

import java.util.ArrayList

/**
 * Parses the vehicle list of a driver approval detail response.
 * Stores the raw vehicle list JSON in SecurePreferences and returns ArrayList<VehicleParing>.
 */
object RetrieveDriverApprovalDetailParser {

    fun parseVehicleList(data: RetrieveAccountApprovedDetailResp?): ArrayList<VehicleParing> {
        val assignedJson = data?.vehicle_list
        // The raw value, possibly null, is saved before parsing, so it is stored even when the
        // JSON then fails to parse.
        SecurePreferences.setAssignedVehList(assignedJson)

        val listResult = try {
            val assJson = assignedJson ?: "[]"
            Gson().fromJson<ArrayList<RetrieveDriverAccountDetailItem>>(
                assJson,
                RetrieveDriverApprovalDetailVehicleListType().type
            )!!
        } catch (e: Exception) {
            Logger.error(e)
            arrayListOf<RetrieveDriverAccountDetailItem>()
        }

        // Each detail item becomes one VehicleParing, with pairing_option carried as
        // designatedOptions, and the List from map is copied into an ArrayList for the return
        // type.
        return ArrayList(listResult.map {
            VehicleParing(
                vrm = it.vrm,
                vehicleClass = it.vehicle_class,
                vehicleGroup = it.vehicle_group,
                designatedOptions = it.pairing_option,
                driverApprovalDetailId = it.aprvDetailId,
                vehicleGroupId = it.vehicleGpId
            )
        })
    }
}
