/*
 * Serializable value for one vehicle group, with its counts, a remark and a checked flag that
 * starts false.
 */
package com.calrevo.ffts.model.local.vehiclemanage

import java.io.Serializable

data class VehicleGroupFilter (
        var groupId: String?,
        var groupName: String?,

        var vehicleCount: Int?,
        var driverCount: Int? = 0,
        var remark: String?,
        var isChecked: Boolean = false
) : Serializable
