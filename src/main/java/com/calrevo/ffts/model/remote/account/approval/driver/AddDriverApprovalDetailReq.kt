/*
 * Request body for adding driver approval details; every field is a String that defaults to empty.
 */
package com.calrevo.ffts.model.remote.account.approval.driver

data class AddDriverApprovalDetailReq(
    var account_id: String="",
    var ak: String="",
    var driver_approval_request_id:String="",
    var vehicle_list:String="",
    var vehicle_group_list:String=""
)
