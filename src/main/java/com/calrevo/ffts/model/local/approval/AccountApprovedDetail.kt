/*
 * Groups a vehicle's details, pairing approval options and a remark as mutable non-null strings,
 * each with a default.
 */
package com.calrevo.ffts.model.local.approval

data class AccountApprovedDetail(
    var registrationMark: String = "",
    var vehicleClass: String = "",
    var make: String = "",
    var model: String = "",

    var pairingApprovalOptions: String = "",
    var remark: String = "",
)
