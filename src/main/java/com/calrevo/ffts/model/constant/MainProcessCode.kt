/*
 * Names the main app flows; each processCode repeats its constant's name, and entries are
 * Serializable.
 */
package com.calrevo.ffts.model.constant

import java.io.Serializable

enum class MainProcessCode(val processCode: String) : Serializable {
    Landing("Landing"),
    Dashboard("Dashboard"),
    TagManagement("TagManagement"),
    ApplyVehicleTag("ApplyVehicleTag"),
    PaymentManagement("PaymentManagement"),
    Login("Login")
}
