/*
 * Holds a vehicle's registration mark, class and tag ID; as a plain class, it compares by
 * identity.
 */
package com.calrevo.ffts.model.local.signup

class VehicleInfo(
    var registrationMark: String = "",
    var vehicleClass: String = "",
    var tagId: String = ""
)
