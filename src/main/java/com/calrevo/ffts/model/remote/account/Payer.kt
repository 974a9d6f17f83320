/*
 * Serializable payer option with a mutable isChecked flag that starts false.
 */
package com.calrevo.ffts.model.remote.account

import java.io.Serializable

data class Payer (
    val id: String?,
    val option_display: String?,
    var isChecked :Boolean = false
): Serializable
