/*
 * Holds one removed vehicle record as received from a remote account source, with every property
 * nullable. It can map itself into the local MyRemovedVehicle model, keeping a mutable UI flag
 * alongside the record.
 */
package com.calrevo.ffts.model.remote.account

import com.calrevo.ffts.model.local.vehiclemanage.MyRemovedVehicle

/**
 * Equality, hashCode, toString and copy cover only the constructor properties listed here.
 */
data class RetrieveRemovedVehicleItem (
    var disabled: Boolean?,
    var make: String?,
    var model: String?,
    var remark: String?,
    var status: String?,
    var status_en: String?,
    var status_tc: String?,
    var status_sc: String?,
    var status_display: String?,
    var tag_id: String?,
    var tag_id_raw: String?,
    var vehicle_class: String?,
    var vehicle_group: String?,
    var vehicle_group_id: Int?,
    var vehicle_id: Int?,
    var vrm: String?,
    var issue_date: String?,
    var asso_date: String?,
    var removal_date: String?
) {
    /**
     * Declared in the body, so it is not part of equality or copy, and a copy starts at false.
     */
    var isExpended = false

    /**
     * Uses the vehicleClass argument, not this item's vehicle_class. viewType is always 0, and make,
     * model, remark and the localized statuses are not carried over.
     */
    fun translateToMyVehicleObject(vehicleClass: String?): MyRemovedVehicle {
        // Nulls pass through unchanged. vehicle_id becomes vehicleId and vehicle_group becomes
        // groupName.
        return MyRemovedVehicle(
            viewType = 0,
            vehicleId = vehicle_id,
            status = status,
            status_display = status_display,
            vehicle_class = vehicleClass,
            vrm = vrm,
            tag_id = tag_id,
            groupName = vehicle_group,
            issue_date = issue_date,
            asso_date = asso_date,
            removal_date = removal_date
        )
    }

}
