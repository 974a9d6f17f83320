/*
 * Holds one driver-vehicle pairing record with all fields mutable; viewType picks its PairingType
 * and defaults to PAIRED, and isChecked starts false.
 */
package com.calrevo.ffts.model.local.paring

/**
 * vrm and veh_pairing_status_display have no defaults, so every construction must pass them, even
 * as null.
 */
data class DesignatedVehiclePairing(
        var viewType: PairingType = PairingType.PAIRED,
        var driver_acct_id: Int? = 0,
        var driver_acct_no: String? = "",
        var vrm: String?,
        var driver_acct_name: String? = "",
        var driver_approval_detail_id: Int? = 0,
        var req_datetime: String? = "",
        var veh_pairing_id: Int? = 0,
        var veh_pairing_status: String? = "",
        var veh_pairing_status_display: String?,
        var isChecked: Boolean = false
)
