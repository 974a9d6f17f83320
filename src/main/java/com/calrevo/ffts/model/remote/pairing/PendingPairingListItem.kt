/*
 * Holds one pending pairing request; every field has a default of -1L, an empty string or false,
 * so callers may omit any of them.
 */
package com.calrevo.ffts.model.remote.pairing

data class PendingPairingListItem(
    var designated_veh_acct_name: String? = "",
    var driver_approval_detail_id: Long? = -1L,
    var req_datetime: String? = "",
    var req_end_datetime: String? = "",
    var veh_class: String? = "",
    var veh_id: Long? = -1L,
    var veh_pairing_id: Long? = -1L,
    var veh_pairing_status: String? = "",
    var veh_pairing_status_display: String? = "",
    var vrm: String? = "",
    var designated_veh_acct_no: String? = "",
    var pairing_approval_option: String? = "",
    var is_favourite: Boolean = false
)
