/*
 * Holds a vehicle's id, type and brand as mutable strings, each defaulting to empty.
 */
package com.calrevo.ffts.model.local.vehiclemanage

data class EditVehicleGroup(
        var vehicleId: String = "",
        var vehicleType: String = "",
        var vehicleBrand: String = ""
)
