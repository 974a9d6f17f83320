/*
 * Holds one driver–vehicle pairing record with its status text in several variants, plus two
 * list-state fields.
 */
package com.calrevo.ffts.model.remote.pairing

import com.calrevo.ffts.model.local.paring.PairingType
import java.io.Serializable

/**
 * Every property is nullable, and three are typed Any?, so their runtime type must be checked
 * before use.
 */
data class PairingDriverListItem(
    var driver_acct_id: Int?,
    var driver_acct_name: String?,
    var driver_acct_no: String?,
    var driver_approval_detail_id: Int?,
    var end_eff_datetime: Any?,
    var req_datetime: String?,
    var req_end_datetime: Any?,
    var start_eff_datetime: String?,
    var veh_class: Any?,
    var veh_id: Int?,
    var veh_pairing_id: Int?,
    var veh_pairing_status: String?,
    var veh_pairing_status_display: String?,
    var veh_pairing_status_en: String?,
    var veh_pairing_status_sc: String?,
    var veh_pairing_status_tc: String?,
    var vrm: String?
) : Serializable {
    /**
     * Declared outside the constructor, so the data-class equals, hashCode and copy ignore it and
     * viewType.
     */
    var isChecked: Boolean = false
    /**
     * Starts as PENDING on every new or copied instance.
     */
    var viewType: PairingType = PairingType.PENDING
}
