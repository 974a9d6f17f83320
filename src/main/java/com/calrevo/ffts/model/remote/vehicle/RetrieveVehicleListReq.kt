/*
 * Vehicle list request; all three fields default to empty strings.
 */
package com.calrevo.ffts.model.remote.vehicle

data class RetrieveVehicleListReq (
    var account_id : String = "",
    var ak : String = "",
    var criteria : String = ""
    )
