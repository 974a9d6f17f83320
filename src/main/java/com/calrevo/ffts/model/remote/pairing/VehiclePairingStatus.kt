/*
 * Three pairing states, each given a string matching its name.
 */
package com.calrevo.ffts.model.remote.pairing

enum class VehiclePairingStatus (status: String) {
    Requesting("Requesting"),
    Paired("Paired"),
    Rejected("Rejected")
}
