/*
 * Holds one vehicle entry as a mutable data class whose fields can be changed in place.
 */
package com.calrevo.ffts.model.local.vehiclemanage

/**
 * Only viewType, isExpended, isChecked and hasRvoOutstanding have defaults, so every other
 * argument must be passed, even as null.
 */
data class MyVehicle(
    var viewType: Int = 0, // list item view type
    var vehicleId: Int?,
    var status: String?,
    var status_display: String?,
    var vehicleClass: String?,
    var vrm: String?, // registration number
    var tagId: String?,
    var isPending: Boolean,
    var isExpended: Boolean = false,
    var groupName: String?, // group name
    var isChecked: Boolean = false,
    var issue_date: String?,
    var asso_date: String?,
    var hasRvoOutstanding: Boolean = false,
)
