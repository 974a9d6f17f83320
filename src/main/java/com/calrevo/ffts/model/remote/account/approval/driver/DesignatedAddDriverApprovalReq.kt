/*
 * Request body for a designated driver approval; each field is a String that defaults to empty.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

data class DesignatedAddDriverApprovalReq(
    var account_id: String="",
    var ak: String="",
    var driver_approval_id: String="",
    var remark: String="",

    )
