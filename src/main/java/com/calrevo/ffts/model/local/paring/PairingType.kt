/*
 * Names the four states a DesignatedVehiclePairing can carry in viewType.
 */
package com.calrevo.ffts.model.local.paring

enum class PairingType {
    UNPAIRED, PENDING, PAIRED, HISTORY
}
