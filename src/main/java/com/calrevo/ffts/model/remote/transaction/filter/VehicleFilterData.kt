/*
 * Serializable filter option whose mutable isChecked flag records selection and starts unchecked.
 */
package com.calrevo.ffts.model.remote.transaction.filter

import java.io.Serializable

data class VehicleFilterData(
    val id: String?,
    val option_display: String?,
    var isChecked: Boolean = false
) : Serializable
