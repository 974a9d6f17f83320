/*
 * Pairs a filter key with a filter value, both empty by default.
 */
package com.calrevo.ffts.model.local.vehiclemanage

data class MyVehicleFilter(
    var filterKey: String = "",
    var filterValue: String = ""
)
