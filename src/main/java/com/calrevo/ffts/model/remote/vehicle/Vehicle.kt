/*
 * Immutable vehicle record of four string fields, each defaulting to empty.
 */
package com.calrevo.ffts.model.remote.vehicle

data class Vehicle(
    val tag_id : String = "",
    val vehicle_class : String = "",
    val vrd : String = "",
    val vrm : String = ""
)
