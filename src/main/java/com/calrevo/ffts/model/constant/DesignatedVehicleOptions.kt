/*
 * The defaults describe permanent approval with zero repeats and empty dates.
 */
package com.calrevo.ffts.model.constant

data class DesignatedVehicleOptions(
    var designatedVehicleOptions: DesignatedVehicleOptionsEnum = DesignatedVehicleOptionsEnum.PermanentApproval,
    var repeat_times: Int = 0,
    var date_from: String = "",
    var date_to: String = ""
)
