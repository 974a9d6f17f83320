/*
 * Sends a request to move vehicles into a group. The request's fields are read by reflection into
 * a map from name to string and sorted by name. The sorted map is turned into a signed header, and
 * its signature and timestamp go to the repository's API service together with the unchanged
 * request object.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.vehicle.MoveVehiclesToGroupReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory
import com.calrevo.ffts.model.remote.BaseResponse
import retrofit2.Response

import java.util.LinkedHashMap

// ===== Move Vehicles to Group =====
class MoveVehiclesToGroupCall(
    private val req: MoveVehiclesToGroupReq,
    private val repository: MyVehicleRepository
) {
    suspend operator fun invoke(): Response<BaseResponse> {
        // Request fields by name, sorted for signing
        val map = LinkedHashMap<String, String?>()
        // getDeclaredFields returns fields in no fixed order, so the map is sorted below. A null
        // field stays a null value rather than becoming the text "null".
        for (field in MoveVehiclesToGroupReq::class.java.declaredFields) {
            field.isAccessible = true
            map[field.name] = field.get(req)?.toString()
        }
        val sortedMap = map.toSortedMap()
        val header = SecureHeaderFactory().createHeaderFromSortedMap(
            sortedMap,
            "iwax151_movevehiclestogroup"
        )
        return repository.apiService.iwax151_MoveVehiclesToGroup(
            header.signature,
            req,
            header.timestamp
        )
    }
}
