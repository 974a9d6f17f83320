/*
 * One selectable row: its display text and whether it is checked, which starts as false.
 */
package com.calrevo.ffts.model.local.transaction

data class SpinnerItem(
    var content: String,
    var checked: Boolean = false
)
