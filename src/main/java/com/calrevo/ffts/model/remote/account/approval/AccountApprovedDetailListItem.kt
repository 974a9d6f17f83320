/*
 * Holds an approved vehicle and its designated account; every field is nullable, so readers must
 * handle missing values.
 */
package com.calrevo.ffts.model.remote.account.approval

data class AccountApprovedDetailListItem(
    val make: String?,
    val model: String?,
    val pairing_option: String?,
    val vehicle_class: String?,
    val vrm: String?,
    val designated_veh_ac_name: String?,
    val designated_veh_ac_no: String?
)
