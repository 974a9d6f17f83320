/*
 * Holds mutable request fields, each defaulting to an empty string until the caller assigns it.
 */
package com.calrevo.ffts.model.remote.account.approval

data class AccountApprovalRequestReq(
    var account_id: String = "",
    var ak: String = "",
    var vrm: String = "",
    var remark: String = "",
)
