/*
 * Holds one vehicle's details, with make left untyped as Any.
 */
package com.calrevo.ffts.model.remote.account.approval

data class AccountApprovalDetailVehicleItem(
    val make: Any,
    val model: String,
    val pairing_option: String,
    val vehicle_class: String,
    val vrm: String
)
