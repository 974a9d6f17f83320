/*
 * Turns one approval type and a list of chosen vehicle groups into one approval item per group, in
 * list order, and logs the result. Type 2 and type 3 items carry the start and end dates with a
 * midnight time appended, and only type 2 carries the repeat count. Every other type sends no
 * dates and a count of "0".
 */
package com.calrevo.ffts.ui.pairing.designated.designatevehiclebottomsheetdialog.manager

import com.calrevo.ffts.model.local.vehiclemanage.VehicleGroup
import com.calrevo.ffts.model.remote.account.approval.driver.AddDriverApprovalItem
import app.log.Logger

object ApprovalItemBuilder {

    fun buildApprovalItems(
        approvalType: Int,
        selectedVehicleGroup: ArrayList<VehicleGroup>,
        repeatTimes: Int,
        selectedStart: String,
        selectedEnd: String
    ): ArrayList<AddDriverApprovalItem> {
        val list = arrayListOf<AddDriverApprovalItem>()
        // For example, type 2 with repeatTimes 3 and start "D" gives a start field of "DT00:00:00"
        // and a count of "3". Type 3 with the same input gives a null count. An empty group list
        // yields an empty list.
        when (approvalType) {
            2 -> {
                // A group with a null groupId is not skipped; it produces an item whose group id
                // is null. The last argument is 0 for every item.
                selectedVehicleGroup.forEach { x ->
                    list.add(
                        AddDriverApprovalItem(
                            selectedStart + "T00:00:00",
                            approvalType,
                            repeatTimes.toString(),
                            selectedEnd + "T00:00:00",
                            x.groupId?.toInt(),
                            0
                        )
                    )
                }
            }

            3 -> {
                selectedVehicleGroup.forEach { x ->
                    list.add(
                        AddDriverApprovalItem(
                            selectedStart + "T00:00:00",
                            approvalType,
                            null,
                            selectedEnd + "T00:00:00",
                            x.groupId?.toInt(),
                            0
                        )
                    )
                }
            }
            else -> {
                selectedVehicleGroup.forEach { x ->
                    list.add(
                        AddDriverApprovalItem(
                            null,
                            approvalType,
                            "0",
                            null,
                            x.groupId?.toInt(),
                            0
                        )
                    )
                }
            }
        }

        Logger.debug("robin, convertVehicleGroupInto: $list")
        return list
    }
}
