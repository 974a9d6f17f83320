/*
 * Holds make and vehicle class as non-null strings that default to empty.
 */
package com.calrevo.ffts.model.remote.vehicle

data class Criteria(
    var make: String = "",//增加车辆，品牌不能传null，需要传""
    var vehicle_class: String = ""//增加车辆，车辆类型不能传null，需要传""
)
