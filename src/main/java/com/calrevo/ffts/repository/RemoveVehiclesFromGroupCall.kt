/*
 * Sends a request to remove vehicles from a group, signing it the same way as the move call.
 * Unlike the move call, it posts the sorted field map itself, so the body holds exactly the names
 * and string values that were signed.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

import java.util.LinkedHashMap

// ===== Remove Vehicles from Group =====
class RemoveVehiclesFromGroupCall(
    private val req: UpdateVehicleGroupReq,
    private val repository: MyVehicleRepository
) {
    suspend operator fun invoke(): Response<BaseResponse> {
        // Request fields by name, sorted for signing
        val map = LinkedHashMap<String, String?>()
        for (field in UpdateVehicleGroupReq::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(req)?.toString()
        }
        // toSortedMap orders keys by natural string order, so fields read as b, a, c become a, b,
        // c. This makes the signature independent of reflection order.
        val sortedMap = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap,
            "iwax106_remove_vehicles_from_group"
        )
        return repository.apiService.removeVehiclesFromGroup(
            header.signature,
            sortedMap,
            header.timestamp,
        )
    }
}
