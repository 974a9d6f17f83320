/*
 * Unpair request in which vehicle_pairing_id_list is typed as one String defaulting to empty, so
 * callers must build that string themselves.
 */
package com.calrevo.ffts.model.remote.pairing

data class UnpairDriverReq(
    var account_id: String = "",
    var ak: String = "",
    var vehicle_pairing_id_list: String = ""
)
