/*
 * Describes one removed vehicle as a list row: a view type, expand and check flags that default to
 * off, and nullable detail fields.
 */
package com.calrevo.ffts.model.local.vehiclemanage

data class MyRemovedVehicle(
        var viewType: Int = 0,
        var vehicleId: Int?,
        var status: String?,
        var status_display: String?,
        var vehicle_class: String?,
        var vrm: String?,
        var tag_id: String?,
        var isExpended: Boolean = false,
        var groupName: String?,
        var isChecked: Boolean = false,
        var issue_date: String?,
        var asso_date: String?,
        var removal_date: String?
)
