package com.calrevo.ffts.model.constant

import java.io.Serializable

/**
 * Each method string equals its entry's name, so name and method produce the same text for every
 * entry.
 */
enum class AssociateVehicleTagWithFFTMethod(val method: String): Serializable {
    AssociateToCurrentFFTAccount("AssociateToCurrentFFTAccount"),
    AssociateVehicleTagWithNewFFTAccount("AssociateVehicleTagWithNewFFTAccount"),
    AssociateVehicleTagWithExistingFFTAccount("AssociateVehicleTagWithExistingFFTAccount"),
    AssociateVehicleTagLater("AssociateVehicleTagLater"),
    Others("Others"),
}
