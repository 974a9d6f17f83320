/*
 * Reads each declared field of a VehicleAssociationRequestReq by reflection into a string map,
 * sorts it by key, signs it under a fixed operation name and passes it to
 * apiService.iwax017_vehicle_association_requests.
 */
package com.calrevo.ffts.repository

import com.calrevo.ffts.model.remote.vehicle.VehicleAssociationRequestReq
import com.calrevo.ffts.utils.encryption.SecureHeaderFactory

internal suspend fun vehicleAssociationRequestsCall(
    req: VehicleAssociationRequestReq,
    repository: MyVehicleRepository
) = with(LinkedHashMap<String, String?>()) {
    // Collects every declared field of the request as a string parameter
    for (field in VehicleAssociationRequestReq::class.java.declaredFields) {
        field.isAccessible = true
        // A null field value is stored as a null entry, not as the string "null".
        put(field.name, field.get(req)?.toString())
    }
    val sortedMap = toSortedMap()
    val header = SecureHeaderFactory().createHeaderFromSortedMap(sortedMap, "iwax017b_vehicle_association_requests_is_retrieve_outstanding")
    repository.apiService.iwax017_vehicle_association_requests(header.signature, header.timestamp, sortedMap)
}
