/*
 * Serializable option with nullable id and display text; isChecked is mutable and defaults to
 * false.
 */
package com.calrevo.ffts.model.remote.account

import java.io.Serializable

data class ChargedTo(
    var id: String?,
    var option_display: String?,
    var isChecked: Boolean = false
) : Serializable
