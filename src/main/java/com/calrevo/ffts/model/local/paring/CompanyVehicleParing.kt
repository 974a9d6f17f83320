/*
 * Holds one company vehicle pairing row as a data class whose fields all have defaults: empty
 * strings for text, -1 for the ids, UNPAIRED for viewType and false for the flags.
 */
package com.calrevo.ffts.model.local.paring

/**
 * isChecked and isFavouritePairing are constructor vars, so they take part in equals and hashCode,
 * and toggling one changes how the row compares.
 */
data class CompanyVehicleParing(
        var viewType: PairingType = PairingType.UNPAIRED,
        var vrm: String? = "",
        var vehicleClass: String? = "",
        var vehicleGroup: String? = "",
        var designatedOptions: String? = "",
        var requestDate: String? = "",
        var status: String? = "",
        var statusDisplay: String? = "",
        var pairingDate: String? = "",
        var unpairDate: String? = "",
        var driverApprovalDetailId: Long? = -1,
        var vehicleId: Long? = -1,
        var vehiclePairingId: Long? = -1,

        var designatedVehAcctName: String? = "",
        var isPairingEnabled: Boolean = false,

        var isChecked: Boolean = false,
        var isFavouritePairing: Boolean = false

)
