/*
 * Association request; is_retrieve_outstanding has no default, so every caller must pass it.
 */
package com.calrevo.ffts.model.remote.vehicle

data class VehicleAssociationRequestReq(
    var account_id : String = "",
    val ak: String = "",
    val vehicles: String = "",
    val is_retrieve_outstanding: String
)
