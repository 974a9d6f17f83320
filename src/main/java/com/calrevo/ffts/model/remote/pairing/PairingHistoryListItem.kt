/*
 * Holds one pairing history record whose constructor fields are all nullable, plus two mutable
 * flags declared in the class body.
 */
package com.calrevo.ffts.model.remote.pairing

data class PairingHistoryListItem(
    var end_eff_datetime: String?,
    var pairing_history_id: Int?,
    var req_datetime: String?,
    var start_eff_datetime: String?,
    var veh_pairing_id: Int?,
    var veh_pairing_status: String?,
    var veh_pairing_status_display: String?,
    var vrm: String?,
    var driver_account_name: String?,
    var vehicle_owner: String?,
    var account_no: String?
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore this flag
     * and copies start with false.
     */
    var isChecked : Boolean = false
    var is_favourite : Boolean = false
}
