/*
 * Holds a vehicle's id, vrm and class; all three are nullable and have no defaults.
 */
package com.calrevo.ffts.model.local.paring

data class VehicleItem(
        var vehicleId: Int?,
        var vrm: String?,
        var vehicleClass: String?
)
