/*
 * Request for one group's details, where group_id may be null and both account fields default to
 * empty.
 */
package com.calrevo.ffts.model.remote.vehicle

data class RetrieveVehicleGroupDetailReq(
    var account_id: String = "",
    var ak: String = "",
    var group_id: String?
)
