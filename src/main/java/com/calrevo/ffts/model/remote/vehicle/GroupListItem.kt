/*
 * A vehicle group record whose fields may all be null, exposed as a BaseSpinnerModel whose name
 * comes from the group.
 */
package com.calrevo.ffts.model.remote.vehicle

import com.veldevex.core.model.locale.BaseSpinnerModel

import java.io.Serializable

data class GroupListItem(
        val no_of_vehicle: Int?,
        val remark: String?,
        val vehicle_group: String?,
        val vehicle_group_id: String?
): BaseSpinnerModel(), Serializable {
    /**
     * A null vehicle_group gives an empty name, so name is never null.
     */
    override val name: String
        get() = vehicle_group ?: ""
}
