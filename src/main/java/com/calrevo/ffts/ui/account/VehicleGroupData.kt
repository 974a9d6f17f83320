/*
 * Serializable wrapper pairing a nullable GroupListItem with a selection flag; the one-argument
 * constructor leaves isSelected false.
 */
package com.calrevo.ffts.ui.account

import com.calrevo.ffts.model.remote.vehicle.GroupListItem
import java.io.Serializable

class VehicleGroupData : Serializable {
    val group: GroupListItem?
    var isSelected: Boolean = false

    constructor(data: GroupListItem) {
        this.group = data
    }

    constructor(isSelected: Boolean, data: GroupListItem?) {
        this.isSelected = isSelected
        this.group = data
    }
}
