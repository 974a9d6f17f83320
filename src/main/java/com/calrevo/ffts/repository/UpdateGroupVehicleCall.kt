/*
 * Reflectively copies each declared field of an UpdateVehicleGroupReq into a string map, signs the
 * key-sorted map with SecureHeaderFactory and sends it through apiService.updateVehicleGroup.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.vehicle.UpdateVehicleGroupReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

internal suspend fun updateGroupVehicleCall(
    req: UpdateVehicleGroupReq,
    repository: MyVehicleRepository
) = with(LinkedHashMap<String, String?>()) {
    // Collects every declared field of the request as a string parameter
    for (field in UpdateVehicleGroupReq::class.java.declaredFields) {
        field.isAccessible = true
        put(field.name, field.get(req)?.toString())
    }
    // Signing and sending the same sorted map means the signature covers exactly the parameters
    // that are sent.
    val sortedMap = toSortedMap()
    val header = SecureHeaderFactory().createHeaderFromSortedMap(sortedMap, "iwax025_update_vehicle_group_of_vehicle")
    repository.apiService.updateVehicleGroup(header.signature, sortedMap, header.timestamp)
}
