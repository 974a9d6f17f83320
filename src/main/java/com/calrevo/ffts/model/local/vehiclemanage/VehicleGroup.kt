/*
 * Describes a serializable vehicle group with its vehicle and driver counts.
 */
package com.calrevo.ffts.model.local.vehiclemanage

import java.io.Serializable

data class VehicleGroup(

    var groupId: String?,
    var groupName: String?,
    var vehicleCount: Int?,
    var driverCount: Int? = 0,
    var remark: String?
) : Serializable {
    /**
     * This is declared outside the constructor, so equality and copy ignore the checked state.
     */
    var isChecked: Boolean = false
}
