/*
 * Holds one vehicle's pairing record as a mutable data class that Java serialization can handle;
 * nullable text fields default to empty strings, ids to -1L.
 */
package com.calrevo.ffts.model.local.paring

import java.io.Serializable

/**
 * Only vehicleGroupId lacks a default, so each construction must pass it, even as null.
 */
data class VehicleParing(
    var viewType: PairingType = PairingType.UNPAIRED,
    var vrm: String? = "",
    var vehicleClass: String? = "",
    var vehicleGroup: String? = "",
    var designatedOptions: String? = "",
    var requestDate: String? = "",
    var status: String? = "",
    var status_display: String? = "",
    var pairingDate: String? = "",
    var unpairDate: String? = "",
    var driverApprovalDetailId: Long? = -1L,
    var vehicleId: Long? = -1L,
    var vehiclePairingId: Long? = -1L,
    var designatedVehAcctName: String? = "",
    var isChecked: Boolean = false,
    var vehicleGroupId: Long?
) : Serializable
