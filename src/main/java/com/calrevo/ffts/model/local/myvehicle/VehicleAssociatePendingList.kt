/*
 * Serializable record of one vehicle row. Ids default to 0 and strings to empty. Only vrm is
 * nullable, and disabled starts true.
 */
package com.calrevo.ffts.model.local.myvehicle

import java.io.Serializable

class VehicleAssociatePendingList(
    var disabled: Boolean = true,
    var make: String = "",
    var model: String = "",
    var remark: String = "",
    var status: String = "",
    var tag_id: String = "",
    var vehicle_class: String = "",
    var vehicle_group: String = "",
    var vehicle_group_id: Int = 0,
    var vehicle_id: Int = 0,
    var vrm: String? = ""
):Serializable {


}
