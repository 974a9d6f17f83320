/*
 * Row for a pending designated driver approval; the name, ID, remark, request time and vrm must be
 * passed, while the status fields default to null.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

data class DesignatedPendingListItem(
    val driver_ac_name: String?,
    val driver_approval_id: String?,
    var driver_ac_no: String? = null,
    var status: String? = null,
    var status_display: String? = null,
    var status_id: Int? = null,
    var status_en: String? = null,
    var status_tc: String? = null,
    var status_sc: String? = null,
    val remark: String?,
    val request_datetime: String?,
    val vrm: String?
) {
    /**
     * This selection flag sits in the class body, so equals, hashCode, copy and toString ignore
     * it, and it starts false.
     */
    var isChecked = false
}
