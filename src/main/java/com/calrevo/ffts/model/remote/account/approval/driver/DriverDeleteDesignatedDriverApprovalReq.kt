/*
 * Holds three string fields, each defaulting to empty, that identify a designated-driver approval
 * to delete.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

data class DriverDeleteDesignatedDriverApprovalReq(
    var account_id:String = "",
    var ak:String = "",
    var driver_approval_id:String = ""
)
