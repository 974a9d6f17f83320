/*
 * Nullable row data with a mutable selection flag.
 */
package com.calrevo.ffts.model.remote.account.approval

data class DesignatedApprovedListItem(
    val driver_ac_name: String?,
    val driver_approval_id: Int?,
    val num_vehicle: Int?,
    val driver_ac_no: String? = "",
    val status: String? = "",
    val remark: String? = "",
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; starts false.
     */
    var isChecked: Boolean = false
}
