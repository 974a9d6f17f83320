/*
 * Describes one vehicle class and can be serialized.
 */
package com.calrevo.ffts.model.local.vehiclemanage

import java.io.Serializable

data class VehicleClass(
    var id: Int?,
    var dt_last_update_datetime: String?,
    var ti_veh_class_id: Int?,
    var vc_veh_class: String?,
    var vc_veh_class_code: String?
):Serializable {
    /**
     * This is declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var isChecked: Boolean = false
}
