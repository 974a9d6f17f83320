/*
 * Names preference flows; each processCode repeats its constant's name, and entries are
 * Serializable.
 */
package com.calrevo.ffts.model.constant

import java.io.Serializable

enum class PreferenceProcessCode(val processCode: String) : Serializable {
    ResetPassword("ResetPassword"),
    ResetTelephonePIN("ResetTelephonePIN"),
    EditContactInformation("EditContactInformation"),
    CloseAccount("CloseAccount"),
    Others("Others")
}
