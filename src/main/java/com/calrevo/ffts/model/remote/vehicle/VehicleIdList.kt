/*
 * Holds a list of vehicle id strings as a single value object.
 */
package com.calrevo.ffts.model.remote.vehicle

data class VehicleIdList(
        val vehicle_id_list: List<String>
)
